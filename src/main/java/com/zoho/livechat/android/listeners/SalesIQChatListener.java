package com.zoho.livechat.android.listeners;

/** The host app's listener of the visitor chat's events. */
public interface SalesIQChatListener {
    void handleChatOpened(Object chat);

    void handleChatClosed(Object chat);

    void handleChatAttended(Object chat);

    void handleChatMissed(Object chat);

    void handleChatReOpened(Object chat);

    void handleRating(Object chat);

    void handleFeedback(Object chat);

    void handleQueuePositionChange(Object chat);

    void handleChatViewOpen(String chatId);

    void handleChatViewClose(String chatId);
}
