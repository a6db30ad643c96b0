package model;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Hashtable;

import markdown.MarkdownFormatter;

/**
 * One message of a visitor conversation, a row of SIQ_MESSAGES. meta carries the file or info
 * details, extras the bot card (input, suggestions, buttons).
 */
public class ChatMessage {
    public String convId;
    public String chatId;
    public String sender;
    public String displayName;
    public String messageId;
    public long time;
    public long clientTime;
    public int messageType;
    public String text;
    public int status;
    public boolean isBot;
    public Hashtable respondedValue;
    public MessageMeta meta;
    public MessageExtras extras;

    public ChatMessage(String convId, String chatId, String sender, String displayName, String messageId, long time, long clientTime,
            int messageType, String text, int status, boolean isBot, Hashtable respondedValue, MessageMeta meta, MessageExtras extras) {
        this.convId = convId;
        this.chatId = chatId;
        this.sender = sender;
        this.displayName = displayName;
        this.messageId = messageId;
        this.time = time;
        this.clientTime = clientTime;
        this.messageType = messageType;
        this.text = text;
        this.status = status;
        this.isBot = isBot;
        this.respondedValue = respondedValue;
        this.meta = meta;
        this.extras = extras;
    }

    public ChatMessage(Cursor cursor) {
        convId = ChatSession.str(cursor, "CONVID");
        chatId = ChatSession.str(cursor, "CHATID");
        sender = ChatSession.str(cursor, "SENDER");
        displayName = ChatSession.str(cursor, "DNAME");
        messageId = ChatSession.str(cursor, "MSGID");
        time = ChatSession.num(cursor, "STIME");
        clientTime = ChatSession.num(cursor, "CTIME");
        messageType = (int) ChatSession.num(cursor, "TYPE");
        text = ChatSession.str(cursor, "TEXT");
        status = (int) ChatSession.num(cursor, "STATUS");
        isBot = ChatSession.num(cursor, "IS_BOT") == 1;
        String responded = ChatSession.str(cursor, "RESPONDED_VALUE");
        if (responded != null && responded.length() > 0) {
            respondedValue = (Hashtable) MarkdownFormatter.parse(responded);
        }
        String metaJson = ChatSession.str(cursor, "META");
        if (metaJson != null && metaJson.length() > 0) {
            meta = new MessageMeta((Hashtable) MarkdownFormatter.parse(metaJson));
        }
        String extrasJson = ChatSession.str(cursor, "MSGMETA");
        if (extrasJson != null && extrasJson.length() > 0) {
            extras = new MessageExtras((Hashtable) MarkdownFormatter.parse(extrasJson));
        }
    }

    /** The row as written to SIQ_MESSAGES. */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("CONVID", convId);
        values.put("CHATID", chatId);
        values.put("SENDER", sender);
        values.put("DNAME", displayName);
        values.put("MSGID", messageId);
        values.put("STIME", time);
        values.put("CTIME", clientTime);
        values.put("TYPE", messageType);
        values.put("TEXT", text);
        values.put("STATUS", status);
        values.put("IS_BOT", isBot ? 1 : 0);
        values.put("RESPONDED_VALUE", respondedValue == null ? null : MarkdownFormatter.serialize(respondedValue));
        values.put("META", meta == null ? null : MarkdownFormatter.serialize(meta.toHashtable()));
        values.put("MSGMETA", extras == null ? null : MarkdownFormatter.serialize(extras.data));
        return values;
    }

    public MessageMeta getMeta() {
        return meta;
    }
}
