package concurrency.threads;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;

import java.util.ArrayList;
import java.util.Hashtable;

import app.auth.ChatWorker;
import app.chat.transfer.ChatState;
import image.cache.AppContext;
import livechat.LiveChatHelper;
import model.ChatMessage;
import model.MessageExtras;
import model.MessageMeta;
import model.ChatSession;
import providers.ChatsProvider;
import utils.ChatUtils;

/**
 * Stores what the chat server sends about the visitor's chats (agent and info messages,
 * transcripts, the answer to a new conversation, missed and ended chats) and tells the open screens.
 * As a thread: kind 3 loads the FAQ articles, kind 4 resends the visitor's unsent messages each
 * time it is woken, kind 5 belongs to an AudioRecorder.
 */
public final class ChatAdapter extends Thread {
    static final Object lock = new Object();
    static boolean woken;
    public final int kind;
    public final Object owner;
    /** Who hears the result of kind 3. */
    public Object listener;

    public ChatAdapter(int kind) {
        this(null, kind);
    }

    public ChatAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                new app.chat.transfer.ArticleMediaTask(null).run();
                return;
            case 4:
                while (true) {
                    resendUnsent();
                    synchronized (lock) {
                        while (!woken) {
                            try {
                                lock.wait();
                            } catch (InterruptedException e) {
                                return;
                            }
                        }
                        woken = false;
                    }
                }
            default:
                return;
        }
    }

    /** The visitor's text messages that did not go out are sent again. */
    static void resendUnsent() {
        if (!ChatState.isLoggedIn || CursorUtility.db == null) {
            return;
        }
        ArrayList<ChatMessage> unsent = new ArrayList<>();
        try (Cursor cursor = CursorUtility.c("(STATUS=? OR STATUS=?) AND (TYPE=1 OR TYPE=2) AND CHATID<>? AND CHATID<>?",
                new String[]{String.valueOf(ZohoLDContract.MSGSTATUS.NOTSENT.b()), String.valueOf(ZohoLDContract.MSGSTATUS.FAILURE.b()), "temp_chid", "trigger_temp_chid"}, null)) {
            while (cursor.moveToNext()) {
                unsent.add(new ChatMessage(cursor));
            }
        }
        for (ChatMessage message : unsent) {
            ChatSession chat = ChatUtils.getChat(message.chatId);
            if (chat != null && chat.status != 4) {
                new ChatWorker(chat.chatId, message, null, chat.convId).start();
            }
        }
    }

    /** Wakes the resend thread. */
    public static void wake() {
        synchronized (lock) {
            woken = true;
            lock.notifyAll();
        }
    }

    /** The channel logged in or out; once in, the parked new chat and proactive request go out. */
    public static void setConnected(boolean isConnected) {
        ChatState.isLoggedIn = isConnected;
        if (!isConnected) {
            return;
        }
        if (LiveChatHelper.actionBarHost != null) {
            androidx.appcompat.widget.x3_2 pending = LiveChatHelper.actionBarHost;
            LiveChatHelper.actionBarHost = null;
            pending.f();
        }
        if (LiveChatHelper.requestThread != null) {
            Thread pending = LiveChatHelper.requestThread;
            LiveChatHelper.requestThread = null;
            pending.start();
        }
        wake();
    }

    public static void updateActiveChat(String chatId) {
        if (io.grpc.f_2.I() != null) {
            io.grpc.f_2.I().edit().putString("activechid", chatId).apply();
        }
    }

    static void broadcast(String message, String chatId) {
        Intent intent = new Intent("receivelivechat");
        intent.putExtra("message", message);
        if (chatId != null) {
            intent.putExtra("chid", chatId);
        }
        LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent);
    }

    static ChatSession chatOf(Hashtable message) {
        ChatSession chat = ChatUtils.getChat(ChatUtils.resolveChatId(ChatUtils.asString(message.get("chid"))));
        return chat != null ? chat : ChatUtils.getActiveChat();
    }

    /** An agent's message (mtype 12). */
    public static void handleMessage(Hashtable message) {
        handleOperatorMessage(message);
    }

    /** Stores an agent's message: text (type 2), a card of the type its meta names, or, when its meta names a file, the file's type. */
    public static void handleOperatorMessage(Hashtable message) {
        ChatSession chat = chatOf(message);
        if (chat == null) {
            return;
        }
        String messageId = ChatUtils.toStringValue(message.get("msgid"));
        if (messageId.length() > 0 && ChatUtils.getMessage(messageId) != null) {
            return;
        }
        long time = message.containsKey("time") ? ChatUtils.toLong(message.get("time")) : LiveChatHelper.elapsedSinceStoredTime();
        Hashtable meta = message.get("meta") instanceof Hashtable ? (Hashtable) message.get("meta") : null;
        int type = meta != null ? new MessageExtras(meta).getMessageType(2) : 2;
        MessageMeta fileMeta = null;
        if (meta != null && meta.get("file") instanceof Hashtable) {
            fileMeta = new MessageMeta(meta);
            String mime = String.valueOf(fileMeta.mimeType);
            type = mime.startsWith("image") ? 3 : mime.startsWith("audio") ? 7 : mime.startsWith("video") ? 38 : 4;
        }
        String text = ChatUtils.asString(message.get("msg"));
        ChatMessage stored = new ChatMessage(chat.convId, chat.chatId, ChatUtils.asString(message.get("sender")), ChatUtils.asString(message.get("dname")),
                messageId.length() > 0 ? messageId : String.valueOf(time), time, time, type, text, ZohoLDContract.MSGSTATUS.DELIVERED.b(),
                ChatUtils.toBoolean(message.get("isbot")), null, fileMeta, meta != null ? new MessageExtras(meta) : null);
        ContentResolver resolver = AppContext.chatNotificationChannel.application.getContentResolver();
        CursorUtility.k(resolver, stored);
        chat.lastMessage = text;
        chat.lastMessageTime = time;
        if (!chat.chatId.equals(io.grpc.f_2.m)) {
            chat.unreadCount++;
        }
        CursorUtility.j(resolver, chat, false);
        broadcast("refreshchat", chat.chatId);
        AppContext.chatNotificationChannel.mainHandler.post(() -> AppContext.chatNotificationChannel.updateLauncherBadge());
    }

    /** Stores an info line of the chat (type 5), e.g. that an agent joined. */
    public static void handleInfoMessage(Hashtable message) {
        ChatSession chat = chatOf(message);
        if (chat == null) {
            return;
        }
        long time = message.containsKey("time") ? ChatUtils.toLong(message.get("time")) : LiveChatHelper.elapsedSinceStoredTime();
        Hashtable info = message.get("msg") instanceof Hashtable ? (Hashtable) message.get("msg") : message;
        ChatMessage stored = new ChatMessage(chat.convId, chat.chatId, "", null, ChatUtils.toStringValue(message.get("msgid")).length() > 0
                ? ChatUtils.toStringValue(message.get("msgid")) : String.valueOf(time), time, 0L, 5,
                message.get("msg") instanceof Hashtable ? null : ChatUtils.asString(message.get("msg")), ZohoLDContract.MSGSTATUS.DELIVERED.b(), false, null,
                new MessageMeta(info), null);
        CursorUtility.k(AppContext.chatNotificationChannel.application.getContentResolver(), stored);
        broadcast("refreshchat", chat.chatId);
    }

    /** The messages of a transcript ("d" list: sender, dname, msg, msgid, time, mtype). */
    public static void insertMessages(String chatId, String convId, ArrayList messages) {
        ChatSession chat = chatId != null ? ChatUtils.getChat(chatId) : ChatUtils.getChatByConvId(convId);
        if (chat == null) {
            return;
        }
        for (Object item : messages) {
            if (!(item instanceof Hashtable)) {
                continue;
            }
            Hashtable message = new Hashtable((Hashtable) item);
            message.put("chid", chat.chatId);
            if (ChatUtils.toInt(message.get("mtype")) == 20) {
                handleInfoMessage(message);
            } else if (ChatUtils.toStringValue(message.get("sender")).equals(ChatUtils.getVisitorId())) {
                storeVisitorMessage(chat, message);
            } else {
                handleOperatorMessage(message);
            }
        }
    }

    static void storeVisitorMessage(ChatSession chat, Hashtable message) {
        String messageId = ChatUtils.toStringValue(message.get("msgid"));
        if (ChatUtils.getMessage(messageId) != null) {
            return;
        }
        long time = ChatUtils.toLong(message.get("time"));
        ChatMessage stored = new ChatMessage(chat.convId, chat.chatId, ChatUtils.asString(message.get("sender")), ChatUtils.asString(message.get("dname")),
                messageId, time, time, 1, ChatUtils.asString(message.get("msg")), ZohoLDContract.MSGSTATUS.SENT.b(), false, null, null, null);
        CursorUtility.k(AppContext.chatNotificationChannel.application.getContentResolver(), stored);
    }

    /** The transcript fetched for the chat with remote id remoteChatId. */
    public void saveTranscript(String remoteChatId, String chatId, ArrayList<?> messages) {
        insertMessages(chatId, null, messages);
    }

    /**
     * The server's answer to a new conversation (data: id, chat_id) gives the local chat its
     * ids; the chat now waits for an agent.
     */
    public static void handleResponse(String convId, Hashtable response) {
        if (response == null) {
            return;
        }
        Hashtable data = response.get("data") instanceof Hashtable ? (Hashtable) response.get("data") : response;
        String chatId = ChatUtils.toStringValue(data.get("chat_id"));
        String remoteChatId = ChatUtils.toStringValue(data.get("id"));
        ContentResolver resolver = AppContext.chatNotificationChannel.application.getContentResolver();
        ChatSession chat = ChatUtils.getChatByConvId(convId);
        if (chat == null || chatId.length() == 0) {
            return;
        }
        String oldChatId = chat.chatId;
        ContentValues values = new ContentValues();
        values.put("CHATID", chatId);
        values.put("RCHATID", remoteChatId);
        // the server's conversation is the chat's session: ending the chat (WaitTask) names it
        values.put("SESSIONID", remoteChatId);
        values.put("STATUS", 1);
        values.put("VISITORID", ChatUtils.getVisitorId());
        resolver.update(ChatsProvider.CONTENT_URI, values, "CONVID=?", new String[]{convId});
        ContentValues messages = new ContentValues();
        messages.put("CHATID", chatId);
        resolver.update(providers.MessagesProvider.CONTENT_URI, messages, "CONVID=?", new String[]{convId});
        updateActiveChat(chatId);
        if (oldChatId != null && oldChatId.equals(io.grpc.f_2.m)) {
            io.grpc.f_2.m = chatId;
        }
        Intent intent = new Intent("receivelivechat");
        intent.putExtra("message", "refreshchat");
        intent.putExtra("chid", chatId);
        intent.putExtra("oldchid", oldChatId);
        LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent);
        wake();
    }

    static void close(String chatId, int status) {
        if (chatId == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("STATUS", status);
        AppContext.chatNotificationChannel.application.getContentResolver().update(ChatsProvider.CONTENT_URI, values, "CHATID=?", new String[]{chatId});
        Intent intent = new Intent("receivelivechat");
        intent.putExtra("message", "refreshchat");
        intent.putExtra("chid", chatId);
        if (status == 4) {
            // an open chat screen shows the chat as ended
            intent.putExtra("endchat", true);
        }
        LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent);
    }

    /** The agent ended the chat. */
    public static void endChat(String chatId) {
        close(chatId, 4);
    }

    /** The agent left the chat. */
    public static void leaveChat(String chatId) {
        close(chatId, 4);
    }

    /** No agent took the chat in time. */
    public static void handleMissedChat(Hashtable message) {
        String chatId = ChatUtils.resolveChatId(ChatUtils.asString(message.get("chid")));
        close(chatId, 3);
    }
}
