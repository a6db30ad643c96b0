package com.zoho.livechat.android.comm;

/** The chat connection's states (see ChatConnector.status). */
public final class LiveChatAdapter {
    private LiveChatAdapter() {
    }

    public enum Status {
        DISCONNECTED, CONNECTING, CONNECTED, RECONNECT
    }
}
