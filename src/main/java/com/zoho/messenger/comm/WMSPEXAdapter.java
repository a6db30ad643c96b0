package com.zoho.messenger.comm;

import app.net.socket.WebSocketConnection;

import errors.WebSocketException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import markdown.MarkdownFormatter;
import messenger.channel.ChannelType;
import store.BaseStore;

/**
 * The socket side of one messenger channel: opens the WebSocket at the address in the system
 * property {@code messenger.url} for the channel's user id and hands what arrives to the channel's
 * event handler (each text is a message, or an array of them).
 */
public final class WMSPEXAdapter implements WebSocketConnection.Listener {

    public enum Status {
        CONNECTED,
        DISCONNECTED,
        RECONNECTED
    }

    public final ConnectionContext context;
    public final ConnectionEventHandler handler;
    /** The credentials the channel was opened with; reconnects reuse them. */
    public BaseStore scheduler;
    public ChannelType channelType;
    public WebSocketConnection socket;

    public WMSPEXAdapter(ConnectionContext context) {
        this.context = context;
        this.handler = new ConnectionEventHandler(context);
    }

    /** Opens the channel; null arguments keep the credentials and type of the last connect. */
    public final synchronized void connect(BaseStore credentials, ChannelType type) throws WebSocketException {
        if (credentials != null) {
            this.scheduler = credentials;
        }
        if (type != null) {
            this.channelType = type;
        }
        String base = context.domain != null ? context.domain : System.getProperty("messenger.url");
        if (base == null) {
            throw new WebSocketException("No messenger address");
        }
        String url = base + (base.contains("?") ? "&" : "?") + "uid=" + context.id
                + (channelType != null ? "&type=" + channelType.name : "");
        Map<String, String> headers = new HashMap<>();
        if (scheduler != null) {
            headers.putAll(scheduler.table);
            if (scheduler.key != null) {
                headers.put("Authorization", scheduler.key);
            }
        }
        socket = new WebSocketConnection(url, headers, this);
        socket.open();
    }

    @Override
    public final void onOpen() {
        handler.onConnected();
    }

    @Override
    public final void onMessage(String text) {
        Object parsed = MarkdownFormatter.parse(text);
        if (parsed instanceof ArrayList) {
            for (Object message : (ArrayList) parsed) {
                if (message instanceof Hashtable) {
                    handler.handleMessage((Hashtable<String, Object>) message);
                }
            }
        } else if (parsed instanceof Hashtable) {
            handler.handleMessage((Hashtable<String, Object>) parsed);
        }
    }

    @Override
    public final void onClose(int state) {
        handler.onDisconnected();
    }
}
