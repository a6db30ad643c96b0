/*
 * Keeps the process-wide live-chat connection as static state and drives connecting, sending and
 * stopping. connect lazily builds the session and timer and returns early when the transport
 * reports connected. It starts a new connection only when status is DISCONNECTED and the
 * preferences contain "annonid". sendRequest submits to the session's executor only while
 * CONNECTED; disconnect marks the connector stopped and cancels the timer. DelayedActionTask reads
 * and updates the same static fields on its retries.
 */
package app.livechat.core;

import android.content.SharedPreferences;

import com.zoho.livechat.android.comm.LiveChatAdapter;

import app.chat.events.ChatEventReceiver;
import app.chat.transfer.ChatState;
import app.chat2.ChatMessageHandler;
import app.imageaware.ChatTransport;

import image.cache.AppContext;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import utils.ChatUtils;

import tasks.ChatDatabaseTask;

import store.FormatEntry;

import wms.ChatRequest;
import wms.ChatSession;

public abstract class ChatConnector {
    public static ChatSession socket;
    /**
     * connect creates a Timer only when this is null; disconnect and the RECONNECT path cancel it
     * without replacing it, and a cancelled java.util.Timer rejects new tasks.
     */
    public static Timer timer;
    public static final ChatEventReceiver eventBus = new ChatEventReceiver(1);
    public static LiveChatAdapter.Status status = LiveChatAdapter.Status.DISCONNECTED;
    public static boolean stopped = false;
    /**
     * Reset to 0 by disconnect and the RECONNECT path; DelayedActionTask adds one per retry up to
     * 4.
     */
    public static int retryCount = 0;
    /**
     * Read by DelayedActionTask when it asks the session to reconnect.
     */
    public static String pendingUrl = null;
    public static String pendingToken = null;
    public static boolean closed = false;
    public static final List retryDelays = Arrays.asList(5000L, 15000L, 30000L, 60000L, 900000L);
    public static final Long maxBytes = 2097152L;

    public static void connect() {
        if (socket == null) {
            ChatSession chatSession = new ChatSession();
            socket = chatSession;
            chatSession.handler = new ChatMessageHandler(7);
        }
        if (timer == null) {
            timer = new Timer();
        }
        boolean connected = false;
        try {
            ChatSession currentSession = socket;
            if (currentSession != null) {
                ChatTransport chatTransport = currentSession.transport;
                // A missing transport, or an exception while checking it, counts as not connected
                // and falls through.
                if (chatTransport != null ? chatTransport.isConnected() : false) {
                    connected = true;
                }
            }
        } catch (Exception e) {
            boolean debug = ChatState.debugEnabled;
        }
        if (connected) {
            return;
        }
        LiveChatAdapter.Status currentStatus = status;
        LiveChatAdapter.Status connecting = LiveChatAdapter.Status.CONNECTING;
        // While CONNECTING, a call only clears stopped; status is not DISCONNECTED, so no second
        // attempt starts.
        if (currentStatus == connecting) {
            stopped = false;
        }
        // RECONNECT drops back to DISCONNECTED with retries and timer cleared, so the block below
        // starts a fresh attempt in this same call.
        if (currentStatus == LiveChatAdapter.Status.RECONNECT) {
            closed = false;
            Timer currentTimer = timer;
            if (currentTimer != null) {
                currentTimer.cancel();
                timer.purge();
            }
            retryCount = 0;
            status = LiveChatAdapter.Status.DISCONNECTED;
        }
        SharedPreferences preferences = io.grpc.f_2.I();
        System.setProperty("enablelog", "false");
        if (status == LiveChatAdapter.Status.DISCONNECTED && preferences.contains("annonid")) {
            // Set before the send, so calls made while it is pending take the CONNECTING branch
            // above.
            status = connecting;
            closed = false;
            stopped = false;
            String string = preferences.getString("annonid", null);
            System.setProperty("pex.prd", "LD");
            System.setProperty("pex.config", "15");
            HashMap hashMap = new HashMap();
            hashMap.put("X-Pex-Agent", io.grpc.f_2.R());
            hashMap.put("x-pex-bw", String.valueOf(maxBytes));
            hashMap.put("x-appkey", ChatUtils.getAppKey());
            if (preferences.contains("insid")) {
                System.setProperty("insid", preferences.getString("insid", null));
            }
            if (preferences.contains("pnskey")) {
                System.setProperty("pnskey", preferences.getString("pnskey", null));
            }
            FormatEntry formatEntry = new FormatEntry(ChatUtils.getConnectParams());
            formatEntry.put(AppContext.chatNotificationChannel.application.getPackageName(), "bundleid");
            String userAgent = null;
            try {
                userAgent = "Android";
            } catch (Exception ignored) {
            }
            formatEntry.put(userAgent, "useragent");
            formatEntry.tag = userAgent;
            formatEntry.label = string;
            formatEntry.name = ChatUtils.getExtraInfo(true);
            socket.timeout = 60000L;
            try {
                if (getServerUrl() == null || getServerUrl().equalsIgnoreCase("wss://")) {
                    status = LiveChatAdapter.Status.DISCONNECTED;
                } else {
                    socket.send(getServerUrl() + "/pconnect", formatEntry, hashMap);
                    boolean debug = ChatState.debugEnabled;
                }
            } catch (Exception e) {
                // Any failure from send resets status so a later connect can try again.
                status = LiveChatAdapter.Status.DISCONNECTED;
                boolean debug = ChatState.debugEnabled;
            }
        }
    }

    public static String getServerUrl() {
        if (io.grpc.f_2.I() != null) {
            return "wss://" + io.grpc.f_2.I().getString("wms_server_url", "");
        }
        return null;
    }

    public static void sendRequest(ChatRequest chatRequest) {
        // Requests in any other state are dropped without notice.
        if (status == LiveChatAdapter.Status.CONNECTED) {
            try {
                ChatSession chatSession = socket;
                chatRequest.addHeader("X-PEX-MOBILE", "true");
                try {
                    ChatDatabaseTask task = new ChatDatabaseTask(26, chatSession, chatRequest);
                    chatSession.executor.submit(task);
                } catch (Exception e) {
                    boolean debug = ChatState.debugEnabled;
                }
            } catch (Exception e) {
                boolean debug = ChatState.debugEnabled;
            }
        }
    }

    /**
     * Only sets stopped, cancels the timer and resets retryCount; status and socket stay as they
     * are.
     */
    public static void disconnect() {
        stopped = true;
        Timer currentTimer = timer;
        if (currentTimer != null) {
            currentTimer.cancel();
            timer.purge();
        }
        retryCount = 0;
    }

    public static ChatEventReceiver getEventBus() {
        return eventBus;
    }
}
