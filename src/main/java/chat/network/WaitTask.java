package chat.network;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Hashtable;

import com.zoho.livechat.android.provider.CursorUtility;

import api.ApiUrls;
import app.chat.transfer.ChatState;
import concurrency.threads.ChatAdapter;
import image.cache.AppContext;
import markdown.MarkdownFormatter;
import model.ChatSession;
import utils.ChatUtils;

/**
 * The visitor's side of a conversation is over: the visitor ended the chat, or the wait for an
 * agent ran out. The server is told (PUT /visitor/v2/{screen}/conversations/{id}/end) and answers
 * how the conversation stands; a conversation it reports ended or missed is ended here too. With
 * refresh set, the chat screens are told to show the new state.
 */
public final class WaitTask extends Thread {
    public final String conversationId;
    public final boolean refresh;

    public WaitTask(String conversationId, boolean refresh) {
        this.conversationId = conversationId;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        if (conversationId == null) {
            return;
        }
        try {
            URL url = new URL(ApiUrls.getBaseUrl() + String.format("/visitor/v2/%1$s/conversations/%2$s/end", ChatUtils.getScreenName(), conversationId));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("PUT");
            connection.addRequestProperty("X-SIQ-Channel", "android");
            if (connection.getResponseCode() != 200) {
                return;
            }
            StringBuilder body = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    body.append(line);
                }
            }
            Object response = MarkdownFormatter.parse(body.toString());
            Object data = response instanceof Hashtable ? ((Hashtable) response).get("data") : null;
            String status = data instanceof Hashtable ? ChatUtils.asString(((Hashtable) data).get("status")) : null;
            android.database.Cursor cursor = CursorUtility.db.getReadableDatabase().query("SIQ_CONVERSATIONS", null, "RCHATID=?", new String[]{conversationId}, null, null, null);
            ChatSession chat = null;
            try {
                if (cursor.moveToFirst()) {
                    chat = new ChatSession(cursor);
                }
            } finally {
                cursor.close();
            }
            if (chat == null) {
                return;
            }
            if ("ended".equalsIgnoreCase(status) || "missed".equalsIgnoreCase(status)) {
                ChatAdapter.endChat(chat.chatId);
            }
            if (refresh) {
                Intent intent = new Intent("receivelivechat");
                intent.putExtra("message", "refreshchat");
                intent.putExtra("chid", chat.chatId);
                LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent);
            }
        } catch (Exception e) {
            boolean debug = ChatState.debugEnabled;
        }
    }
}
