/*
 * A Runnable that stores one message as DELIVERED and refreshes the chat list and chat views. It
 * updates the chat's last message and broadcasts "refreshchatlist", then waits 1.5 seconds. Next
 * it updates the chat and inserts the message through CursorUtility, optionally copying a saved
 * visitor detail onto the chat, and broadcasts "refreshchat". A second 1.5-second wait follows.
 * With both waits, whatever thread runs it is held for at least three seconds.
 */
package app.chat.transfer;

import android.content.ContentResolver;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;

import image.cache.AppContext;

import io.grpc.f_2;

import model.ChatMessage;
import model.ChatSession;
import model.MessageExtras;

import utils.ChatUtils;

public final class MessageSaveTask implements Runnable {

    public final String messageId;
    public final long timestamp;
    public final String senderName;
    public final String chatId;
    public final String text;
    public final MessageExtras chatInfo;
    public final int type;
    public final String fieldKey;
    public final boolean flag;
    public final String extra;

    public MessageSaveTask(String messageId, long timestamp, String senderName, String chatId, String text, MessageExtras chatInfo, int type, String fieldKey, boolean flag, String extra) {
        this.messageId = messageId;
        this.timestamp = timestamp;
        this.senderName = senderName;
        this.chatId = chatId;
        this.text = text;
        this.chatInfo = chatInfo;
        this.type = type;
        this.fieldKey = fieldKey;
        this.flag = flag;
        this.extra = extra;
    }

    @Override
    public final void run() {
        ChatUtils.updateLastMessage(senderName, chatId, timestamp, extra, text, chatInfo, flag);
        Intent intent1 = new Intent("receivelivechat");
        intent1.putExtra("message", "refreshchatlist");
        intent1.putExtra("chid", chatId);
        LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent1);
        try {
            // The wait separates the chat-list refresh from the chat update. An interrupt only
            // ends it early, and the task carries on.
            Thread.sleep(1500);
        } catch (InterruptedException ie) {
            boolean debug = ChatState.debugEnabled;
        }
        ChatUtils.updateChat(chatId);
        // The timestamp is passed once as a string and twice as a number. The status is fixed at
        // DELIVERED.b(), whatever the message's earlier state.
        ChatMessage tmpMessage = new ChatMessage(senderName, chatId, extra, text, String.valueOf(timestamp), timestamp, timestamp, type, messageId, ZohoLDContract.MSGSTATUS.DELIVERED.b(), flag, null, null, chatInfo);
        ContentResolver resolver = AppContext.chatNotificationChannel.application.getContentResolver();
        CursorUtility.INSTANCE.e(resolver, tmpMessage, false);
        String tmpFieldKey = fieldKey;
        // Copy the stored visitor detail named by the field key onto the chat
        if (tmpFieldKey != null) {
            String visitorValue = null;
            // Keys match regardless of case. A name that ChatUtils.isEmpty rejects is dropped.
            // Email and phone values pass through unchanged, and any other key leaves visitorValue
            // null, so nothing is written.
            if (tmpFieldKey.equalsIgnoreCase("visitor_name")) {
                visitorValue = f_2.I().getString("livechatname", null);
                if (ChatUtils.isEmpty(visitorValue)) {
                    visitorValue = null;
                }
            } else if (tmpFieldKey.equalsIgnoreCase("visitor_email")) {
                visitorValue = f_2.I().getString("livechatemail", null);
            } else if (tmpFieldKey.equalsIgnoreCase("visitor_phone")) {
                visitorValue = f_2.I().getString("livechatphone", null);
            }
            if (visitorValue != null) {
                ChatSession tmpChat = ChatUtils.getChat(chatId);
                // If the chat is not stored, the visitor detail is skipped without error.
                if (tmpChat != null) {
                    tmpChat.visitorDetail = visitorValue;
                    CursorUtility.INSTANCE.j(resolver, tmpChat, false);
                }
            }
        }
        // Sent after both the message insert and any visitor-detail write, so the refreshed chat
        // shows both.
        Intent intent3 = new Intent("receivelivechat");
        intent3.putExtra("message", "refreshchat");
        intent3.putExtra("chid", chatId);
        LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent3);
        try {
            // This pause follows the last broadcast, so it only keeps the task running another 1.5
            // seconds before it returns.
            Thread.sleep(1500);
        } catch (InterruptedException ie) {
            boolean debug = ChatState.debugEnabled;
        }
    }
}
