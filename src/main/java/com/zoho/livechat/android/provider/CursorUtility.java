package com.zoho.livechat.android.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import model.ArticleEvent;
import model.ChatMessage;
import model.ChatSession;
import database.ArticlesContract;
import providers.ChatUri;
import providers.ChatsProvider;
import providers.MessagesProvider;

/**
 * Reads and writes the live chat's rows: conversations and messages through the content
 * resolver, raw queries straight on the database.
 */
public final class CursorUtility {
    public static final CursorUtility INSTANCE = new CursorUtility();
    /** The database, opened by ChatsProvider. */
    public static Db db;

    private CursorUtility() {
    }

    /** Deletes the rows of uri that match where. */
    public static void a(ContentResolver resolver, Uri uri, String where, String[] args) {
        resolver.delete(uri, where, args);
    }

    /**
     * The server no longer knows the conversation remoteChatId: the local chat chatId and its
     * messages are removed.
     */
    public static void b(ContentResolver resolver, String remoteChatId, String chatId) {
        resolver.delete(ChatsProvider.CONTENT_URI, "CHATID=? OR (RCHATID IS NOT NULL AND RCHATID=?)", new String[]{chatId, remoteChatId});
        resolver.delete(MessagesProvider.CONTENT_URI, "CHATID=?", new String[]{chatId});
    }

    /** Messages matching where, ordered by order (by time when null). */
    public static Cursor c(String where, String[] args, String order) {
        return db.getReadableDatabase().query("SIQ_MESSAGES", null, where, args, null, null, order != null ? order : "STIME ASC");
    }

    public static Cursor d(String sql) {
        return db.getReadableDatabase().rawQuery(sql, null);
    }

    /** Stores a message: the row with the same chat and message id is replaced. */
    public static void e(ContentResolver resolver, ChatMessage message, boolean notify) {
        k(resolver, message);
    }

    /** Stores a notification shown for a chat. */
    public static void f(ContentResolver resolver, String chatId, String senderId, String senderName, ZohoLDContract.NOTTYPE type, String title,
            String imageKey, String message, String link, String extra, Long time) {
        ContentValues values = new ContentValues();
        values.put("CHATID", chatId);
        values.put("SENDERID", senderId);
        values.put("DNAME", senderName);
        values.put("TYPE", type.b());
        values.put("TITLE", title);
        values.put("MSG", message);
        values.put("TIME", time == null ? System.currentTimeMillis() : time);
        resolver.insert(ChatUri.CONTENT_URI, values);
    }

    /** Stores an article, replacing the one with the same id. */
    public static void h(ContentResolver resolver, ArticleEvent article) {
        ContentValues values = article.toContentValues();
        if (resolver.update(ArticlesContract.CONTENT_URI, values, "ARTICLE_ID=?", new String[]{article.id}) == 0) {
            resolver.insert(ArticlesContract.CONTENT_URI, values);
        }
    }

    /** Writes a stored chat back. */
    public static void i(ContentResolver resolver, ChatSession chat) {
        resolver.update(ChatsProvider.CONTENT_URI, chat.toContentValues(), "CHATID=?", new String[]{chat.chatId});
    }

    /** Stores a chat: the one with the same conversation id (or chat id) is replaced. */
    public static void j(ContentResolver resolver, ChatSession chat, boolean notify) {
        ContentValues values = chat.toContentValues();
        int updated;
        if (chat.convId != null) {
            updated = resolver.update(ChatsProvider.CONTENT_URI, values, "CONVID=?", new String[]{chat.convId});
        } else {
            updated = resolver.update(ChatsProvider.CONTENT_URI, values, "CHATID=?", new String[]{chat.chatId});
        }
        if (updated == 0) {
            resolver.insert(ChatsProvider.CONTENT_URI, values);
        }
    }

    /** Stores a message: the row with the same chat and message id is replaced. */
    public static void k(ContentResolver resolver, ChatMessage message) {
        ContentValues values = message.toContentValues();
        int updated = 0;
        if (message.messageId != null) {
            updated = resolver.update(MessagesProvider.CONTENT_URI, values, "CHATID=? AND MSGID=?", new String[]{String.valueOf(message.chatId), message.messageId});
        }
        if (updated == 0) {
            resolver.insert(MessagesProvider.CONTENT_URI, values);
        }
    }

    public static void insertMessage(ContentResolver resolver, ChatMessage message, boolean notify) {
        k(resolver, message);
    }

    /** The live chat's database: conversations, messages, notifications and articles. */
    public static final class Db extends SQLiteOpenHelper {
        public Db(Context context) {
            super(context, "siq_livechat.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            database.execSQL("CREATE TABLE SIQ_CONVERSATIONS (_id INTEGER PRIMARY KEY AUTOINCREMENT, CONVID TEXT, CHATID TEXT, RCHATID TEXT,"
                    + " VISITORID TEXT, VISITID TEXT, QUESTION TEXT, DEPTID TEXT, DEPTNAME TEXT, ATTENDER_ID TEXT, ATTENDER TEXT,"
                    + " ATTENDER_EMAIL TEXT, ATTENDER_IMGKEY TEXT, LASTMSG TEXT, DRAFT TEXT, DISPLAYID TEXT, PKID TEXT, SESSIONID TEXT,"
                    + " STATUS INTEGER, UNREAD_COUNT INTEGER, QUEUEPOSITION INTEGER, WAITTIME INTEGER, MODE INTEGER, RATED_TYPE INTEGER,"
                    + " IDLE_TIMEOUT INTEGER, IDLE_INTERVAL INTEGER, IDLE_START_TIME INTEGER, IDLE_TIMER INTEGER, CREATEDTIME INTEGER,"
                    + " TIMESTAMP INTEGER, LMTIME INTEGER, LASTMODIFIEDTIME INTEGER, PROACTIVE_TIME INTEGER, QUEUE_START_TIME INTEGER,"
                    + " QUEUE_END_TIME INTEGER, WAITING_TIMER_START_TIME INTEGER, TIMER_START_TIME INTEGER, TIMER_END_TIME INTEGER,"
                    + " VISIBLE_TIME INTEGER, ISBOTATTENDER INTEGER, SHOW_QUEUE INTEGER, SHOW_FEEDBACK INTEGER, READ INTEGER)");
            database.execSQL("CREATE TABLE SIQ_MESSAGES (_id INTEGER PRIMARY KEY AUTOINCREMENT, CONVID TEXT, CHATID TEXT, RCHATID TEXT,"
                    + " SENDER TEXT, DNAME TEXT, MSGID TEXT, STIME INTEGER, CTIME INTEGER, TYPE INTEGER, TEXT TEXT, STATUS INTEGER,"
                    + " IS_BOT INTEGER, RESPONDED_VALUE TEXT, META TEXT, MSGMETA TEXT, READ INTEGER)");
            database.execSQL("CREATE TABLE SIQ_NOTIFICATIONS (_id INTEGER PRIMARY KEY AUTOINCREMENT, CHATID TEXT, SENDERID TEXT, DNAME TEXT,"
                    + " TYPE INTEGER, TITLE TEXT, MSG TEXT, TIME INTEGER)");
            database.execSQL("CREATE TABLE SIQ_ARTICLES (_id INTEGER PRIMARY KEY AUTOINCREMENT, ARTICLE_ID TEXT, CATEGORY_ID TEXT,"
                    + " CATEGORY_NAME TEXT, TITLE TEXT, CONTENT TEXT, LIKES INTEGER, DISLIKES INTEGER, VIEWS INTEGER, RATED_TYPE INTEGER,"
                    + " MODIFIED_TIME INTEGER, LAST_VIEWED_TIME INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        }
    }
}
