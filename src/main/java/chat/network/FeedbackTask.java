package chat.network;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.provider.ZohoLDContract;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import api.ApiUrls;
import app.chat.transfer.ChatState;
import image.cache.AppContext;
import providers.MessagesProvider;
import utils.ChatUtils;

/**
 * Sends the visitor's message that reopens an ended conversation (POST
 * /visitor/v2/{screen}/conversations/{id}/reopen with the text); the stored message is marked
 * sent or failed by the answer, and the chat screens are told. callback is the screen's handler.
 */
public final class FeedbackTask extends Thread {
    public final String text;
    public final String conversationId;
    public final String messageId;
    public final String chatId;
    public final String convId;
    public final Object callback;

    public FeedbackTask(String text, String conversationId, String messageId, String chatId, String convId, Object callback) {
        this.text = text;
        this.conversationId = conversationId;
        this.messageId = messageId;
        this.chatId = chatId;
        this.convId = convId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int status = ZohoLDContract.MSGSTATUS.FAILURE.b();
        try {
            URL url = new URL(ApiUrls.getBaseUrl() + String.format("/visitor/v2/%1$s/conversations/%2$s/reopen", ChatUtils.getScreenName(), conversationId));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.addRequestProperty("X-SIQ-Channel", "android");
            connection.addRequestProperty("Content-Type", "application/json");
            JSONObject body = new JSONObject();
            body.put("message", text);
            body.put("message_id", messageId);
            try (OutputStream output = connection.getOutputStream()) {
                output.write(body.toString().getBytes("UTF-8"));
            }
            int code = connection.getResponseCode();
            if (code >= 200 && code < 300) {
                status = ZohoLDContract.MSGSTATUS.SENT.b();
            }
        } catch (Exception e) {
            boolean debug = ChatState.debugEnabled;
        }
        ContentResolver resolver = AppContext.chatNotificationChannel.application.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("STATUS", status);
        resolver.update(MessagesProvider.CONTENT_URI, values, "MSGID=? AND CHATID=?", new String[]{messageId, chatId});
        Intent intent = new Intent("receivelivechat");
        intent.putExtra("message", "refreshchat");
        intent.putExtra("chid", chatId);
        LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent);
    }
}
