package com.zoho.desk.conversation.chatinterface;

/** Told when the chat's stored data has been cleared, or why it could not be. */
public interface ZDClearDataInterface {
    void onClearedSuccess();

    void onFailed(Throwable throwable);
}
