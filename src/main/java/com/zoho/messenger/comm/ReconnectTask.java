package com.zoho.messenger.comm;

import android.util.Log;

import java.util.TimerTask;

/** A pending reconnect of a dropped messenger channel; each failed try waits longer next time. */
public final class ReconnectTask extends TimerTask {
    public final ConnectionEventHandler handler;

    public ReconnectTask(ConnectionEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        ConnectionContext context = handler.context;
        context.reconnecting = false;
        if (context.retryIndex < context.retryDelays.size() - 1) {
            context.retryIndex++;
        }
        try {
            context.client.connect(null, null);
        } catch (Exception e) {
            Log.e("WMSLibrary", Log.getStackTraceString(e));
            handler.onDisconnected();
        }
    }
}
