package com.zoho.messenger.comm;

import android.util.Log;

import app.util2.StateHolder;

import errors.WebSocketException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Timer;

import messaging.MessageListener;
import messenger.channel.ChannelType;
import messenger.options.ConnectionOptions;
import store.BaseStore;

/**
 * The state of one messenger channel (one user id): its socket client, connection status and
 * reconnect schedule, the session the server gave at login, the listener lists by category, the
 * handler of product messages and the session callback.
 */
public final class ConnectionContext {
    public final String id;
    public final WMSPEXAdapter client;
    public volatile WMSPEXAdapter.Status status = WMSPEXAdapter.Status.DISCONNECTED;
    public StateHolder callback;
    public MessageListener messageHandler;
    /** Listener lists keyed by category number. */
    public final HashMap listeners = new HashMap();
    public ConnectionOptions options;
    public Hashtable params;
    public String domain;
    public String xa;
    public String sid;
    public long reconnectStart;
    public boolean reconnecting;
    public boolean stopped;
    public boolean suppressDisconnect;
    public Timer reconnectTimer;
    public int retryIndex;
    /** Milliseconds to wait before each further reconnect try. */
    public final ArrayList retryDelays = new ArrayList(Arrays.asList(1000L, 2000L, 5000L, 10000L, 30000L));

    public ConnectionContext(String id) {
        this.id = id;
        this.client = new WMSPEXAdapter(this);
    }

    /** Opens the channel with the given credentials and type. */
    public final void connect(BaseStore credentials, ChannelType type, ConnectionOptions options, Hashtable params) throws WebSocketException {
        this.options = options;
        this.params = params;
        this.stopped = false;
        client.connect(credentials, type);
    }

    /** Opens the channel again with what it was opened with (after the domain changed). */
    public final void restart() {
        stopped = false;
        try {
            client.connect(null, null);
        } catch (WebSocketException e) {
            Log.e("WMSLibrary", Log.getStackTraceString(e));
        }
    }

    public static Long getReconnectStart(ConnectionContext context) {
        return context.reconnectStart;
    }

    public static void setReconnectStart(ConnectionContext context, long start) {
        context.reconnectStart = start;
    }

    public static void setXa(ConnectionContext context, String xa) {
        context.xa = xa;
    }

    public static void setSid(ConnectionContext context, String sid) {
        context.sid = sid;
    }

    public static Hashtable getSessionData(ConnectionContext context) {
        Hashtable data = new Hashtable();
        if (context.sid != null) {
            data.put("sid", context.sid);
        }
        if (context.xa != null) {
            data.put("xa", context.xa);
        }
        return data;
    }

    public static Hashtable getConnectionData(ConnectionContext context) {
        return context.params != null ? context.params : new Hashtable();
    }

    public static StateHolder getCallback(ConnectionContext context) {
        return context.callback;
    }

    public static HashMap getListeners(ConnectionContext context) {
        return context.listeners;
    }

    public static MessageListener getMessageHandler(ConnectionContext context) {
        return context.messageHandler;
    }

    public static Timer getReconnectTimer(ConnectionContext context) {
        return context.reconnectTimer;
    }

    public static void setStatus(ConnectionContext context, WMSPEXAdapter.Status status) {
        context.status = status;
    }

    public static WMSPEXAdapter getClient(ConnectionContext context) {
        return context.client;
    }

    public static void setDomain(ConnectionContext context, String domain) {
        context.domain = domain;
    }

    /** Closes the socket without a reconnect. */
    public static void close(ConnectionContext context) {
        context.stopped = true;
        if (context.client.socket != null) {
            context.client.socket.close();
        }
    }

    /** Forgets the session the server gave at login. */
    public static void resetSession(ConnectionContext context) {
        context.sid = null;
        context.xa = null;
        context.reconnectStart = 0L;
    }

    /** Contact updates go to the handler like the other messages the chat does not use. */
    public static void notifyContactListener(ConnectionContext context) {
        if (context.messageHandler != null) {
            context.messageHandler.onUnhandledMessage();
        }
    }
}
