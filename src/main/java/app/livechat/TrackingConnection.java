package app.livechat;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.zoho.salesiqembed.android.tracking.UTSAdapter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;

import app.imageaware.ChatTransport;
import errors.SendActionException;
import markdown.MarkdownFormatter;
import java.util.List;

import app.chat2.ChatMessageHandler;
import app.conversation.ExecutorFactory;
import wms.ChatSession;
import store.FormatEntry;

/**
 * The visitor tracking channel: it tells the chat the embed's settings and proactive triggers
 * (handled by ChatMessageHandler). It connects to the host in the siq_session preference
 * "uts_server_url" and comes back after a drop with growing delays.
 */
public final class TrackingConnection {
    /** Who started tracking; the settings and triggers are used only while it is set. */
    public static ExecutorFactory listener;
    public static volatile UTSAdapter.Status status = UTSAdapter.Status.DISCONNECTED;
    public static boolean reconnecting;
    public static boolean stopped;
    public static int retryIndex;
    public static final List retryDelays = Arrays.asList(5000, 15000, 30000, 60000, 900000);
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static ChatSession socket;
    /** The channel's path on the tracking host. */
    public static String path = "/watch";
    public static final Runnable reconnectTask = () -> {
        reconnecting = false;
        if (retryIndex < retryDelays.size() - 1) {
            retryIndex++;
        }
        connect();
    };

    private TrackingConnection() {
    }

    /** Opens the channel unless it is open or there is nowhere to connect to. */
    public static void connect() {
        SharedPreferences prefs = io.grpc.f_2.I();
        String host = prefs != null ? prefs.getString("uts_server_url", null) : null;
        if (host == null || host.isEmpty() || status == UTSAdapter.Status.CONNECTED) {
            return;
        }
        if (socket == null) {
            socket = new ChatSession();
            socket.handler = new ChatMessageHandler(0);
        }
        stopped = false;
        socket.send("wss://" + host + path, new FormatEntry("watch"), new HashMap());
    }

    /** Reconnects a channel that dropped while the app was away. */
    public static void checkConnection() {
        if (status == UTSAdapter.Status.DISCONNECTED && !reconnecting && !stopped) {
            connect();
        }
    }

    /** Closes the channel; it stays closed until connect is called again. */
    public static void disconnect() {
        stopped = true;
        handler.removeCallbacks(reconnectTask);
        if (socket != null && socket.transport != null) {
            ChatTransport.shutdown(socket.transport);
        }
        status = UTSAdapter.Status.DISCONNECTED;
    }

    /** Sends an action (its "opr" and fields) on the open channel. */
    public static void sendAction(Hashtable action) throws SendActionException {
        if (status != UTSAdapter.Status.CONNECTED || socket == null || socket.transport == null) {
            throw new SendActionException("tracking channel not connected");
        }
        try {
            socket.transport.send(MarkdownFormatter.serialize(action));
        } catch (Exception e) {
            throw new SendActionException(e.getMessage());
        }
    }
}
