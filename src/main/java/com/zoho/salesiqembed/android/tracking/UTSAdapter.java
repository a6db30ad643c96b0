package com.zoho.salesiqembed.android.tracking;

/** The visitor tracking connection's states. */
public final class UTSAdapter {
    private UTSAdapter() {
    }

    public enum Status {
        DISCONNECTED, CONNECTED, RECONNECTED
    }
}
