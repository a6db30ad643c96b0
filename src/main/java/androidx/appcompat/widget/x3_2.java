package androidx.appcompat.widget;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Hashtable;

import org.json.JSONObject;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import api.ApiUrls;
import concurrency.threads.ChatAdapter;
import image.cache.AppContext;
import markdown.MarkdownFormatter;
import model.ChatMessage;
import model.ChatSession;
import utils.ChatUtils;

/**
 * Asks the chat server for a new conversation: the visitor, the first message (the chat's
 * question when only a department is given), the department and the conversation id as its ack
 * key. The answer goes to ChatAdapter.handleResponse on the main thread; a failure broadcasts
 * "chatrequestfailed".
 */
public final class x3_2 extends Thread {
    public final ChatSession session;
    public final Object first;
    public final boolean botChat;
    public final boolean buildInput;

    public x3_2(ChatSession session, Object first, boolean botChat, boolean buildInput) {
        this.session = session;
        this.first = first;
        this.botChat = botChat;
        this.buildInput = buildInput;
    }

    /** Sends the request on this thread. */
    public final void f() {
        start();
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(ApiUrls.getBaseUrl()
                    + String.format("/visitor/v2/%1$s/conversations", ChatUtils.getScreenName())).openConnection();
            ChatUtils.setHeaders(connection);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            HashMap visitor = new HashMap();
            visitor.put("name", ChatUtils.getVisitorName(true));
            if (ChatUtils.getVisitorId() != null) {
                visitor.put("id", ChatUtils.getVisitorId());
            }
            visitor.put("platform", "Android");
            HashMap body = new HashMap();
            body.put("visitor", visitor);
            body.put("app_id", ChatUtils.getAppId());
            body.put("question", first instanceof ChatMessage ? ((ChatMessage) first).text : session.question);
            if (first instanceof ChatMessage) {
                body.put("client_message_id", ((ChatMessage) first).messageId);
            }
            body.put("department_id", first instanceof String ? first : session.departmentId);
            body.put("ack_key", session.convId);
            body.put("bot", botChat);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new JSONObject(body).toString().getBytes("UTF-8"));
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int count; (count = in.read(buffer)) != -1; ) {
                    text.write(buffer, 0, count);
                }
            }
            if (code < 400) {
                // the chat takes its ids on the main thread, once the screen that sent it is up (its receiver registered)
                Hashtable answer = (Hashtable) MarkdownFormatter.parse(text.toString("UTF-8"));
                AppContext.chatNotificationChannel.mainHandler.post(() -> ChatAdapter.handleResponse(session.convId, answer));
                return;
            }
        } catch (Exception e) {
            boolean debug = app.chat.transfer.ChatState.debugEnabled;
        }
        Intent intent = new Intent("receivelivechat");
        intent.putExtra("message", "chatrequestfailed");
        intent.putExtra("chid", session.chatId);
        LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent);
    }
}
