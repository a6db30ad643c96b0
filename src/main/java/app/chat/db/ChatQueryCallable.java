package app.chat.db;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;

import com.zoho.desk.conversation.database.ZDLabelEntity;
import com.zoho.desk.conversation.pojo.ZDActorInfo;
import com.zoho.desk.conversation.pojo.ZDAttachment;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one of the chat DAO's reads. Kinds 0 to 2 (last chat, one message, all messages) give the
 * chats rows as messages with their layout rows; kind 3 gives the time zone names; kind 4 the
 * labels.
 */
public final class ChatQueryCallable implements Callable<List> {
    public final ChatDaoImpl dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public ChatQueryCallable(ChatDaoImpl dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public List call() {
        Cursor cursor = dao.database.query(query);
        try {
            ArrayList result = new ArrayList();
            switch (kind) {
                case 3:
                    while (cursor.moveToNext()) {
                        result.add(cursor.getString(0));
                    }
                    return result;
                case 4:
                    while (cursor.moveToNext()) {
                        ZDLabelEntity label = new ZDLabelEntity();
                        label.setKey(string(cursor, "key"));
                        label.setValue(string(cursor, "value"));
                        result.add(label);
                    }
                    return result;
                default:
                    ArrayMap layouts = new ArrayMap();
                    while (cursor.moveToNext()) {
                        ZDChat chat = chat(cursor);
                        if (!layouts.containsKey(chat.getMessageId())) {
                            layouts.put(chat.getMessageId(), new ArrayList());
                        }
                        ZDMessage message = new ZDMessage();
                        message.setChat(chat);
                        result.add(message);
                    }
                    dao.fillLayouts(layouts);
                    for (Object item : result) {
                        ZDMessage message = (ZDMessage) item;
                        message.setLayouts((List) layouts.get(message.getChat().getMessageId()));
                    }
                    return result;
            }
        } finally {
            cursor.close();
        }
    }

    static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    static boolean flag(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column)) != 0;
    }

    /** One chats row; the actor and attachment columns make an object only when one of them is set. */
    static ZDChat chat(Cursor cursor) {
        ZDChat chat = new ZDChat();
        int index = cursor.getColumnIndexOrThrow("index");
        chat.setIndex(cursor.isNull(index) ? null : cursor.getLong(index));
        chat.setSessionId(string(cursor, "sessionId"));
        chat.setMessageId(string(cursor, "messageId"));
        chat.setCreatedTime(string(cursor, "createdTime"));
        chat.setMessage(string(cursor, "message"));
        chat.setType(string(cursor, "type"));
        chat.setDirection(string(cursor, "direction"));
        chat.setStatus(string(cursor, "status"));
        chat.setLayout(string(cursor, "layout"));
        chat.setText(string(cursor, "text"));
        chat.setInfo(string(cursor, "info"));
        chat.setZdSentTo(string(cursor, "zdSentTo"));
        chat.setValue(string(cursor, "value"));
        chat.setErrorMessage(string(cursor, "errorMessage"));
        chat.setSkipped(flag(cursor, "isSkipped"));
        chat.setClickable(flag(cursor, "isClickable"));
        chat.setRated(flag(cursor, "isRated"));
        chat.setShowSubmitTicket(flag(cursor, "showSubmitTicket"));
        chat.setRating(cursor.getLong(cursor.getColumnIndexOrThrow("rating")));
        chat.setSkippable(flag(cursor, "skippable"));
        chat.setShowConfirmation(flag(cursor, "showConfirmation"));
        chat.setSubmitted(flag(cursor, "submitted"));
        chat.setShowLoading(flag(cursor, "showLoading"));
        chat.setExternalInfo(string(cursor, "externalInfo"));
        chat.setAppId(string(cursor, "appId"));
        String[] actor = {string(cursor, "actorInfo_name"), string(cursor, "actorInfo_id"), string(cursor, "actorInfo_type"), string(cursor, "actorInfo_service"), string(cursor, "actorInfo_photoUrl")};
        if (actor[0] != null || actor[1] != null || actor[2] != null || actor[3] != null || actor[4] != null) {
            ZDActorInfo actorInfo = new ZDActorInfo();
            actorInfo.setName(actor[0]);
            actorInfo.setId(actor[1]);
            actorInfo.setType(actor[2]);
            actorInfo.setService(actor[3]);
            actorInfo.setPhotoUrl(actor[4]);
            chat.setActorInfo(actorInfo);
        }
        String[] file = {string(cursor, "attachment_name"), string(cursor, "attachment_size"), string(cursor, "attachment_type"), string(cursor, "attachment_createdTime"), string(cursor, "attachment_id"), string(cursor, "attachment_url")};
        if (file[0] != null || file[1] != null || file[2] != null || file[3] != null || file[4] != null || file[5] != null) {
            ZDAttachment attachment = new ZDAttachment();
            attachment.setName(file[0]);
            attachment.setSize(file[1]);
            attachment.setType(file[2]);
            attachment.setCreatedTime(file[3]);
            attachment.setId(file[4]);
            attachment.setUrl(file[5]);
            chat.setAttachment(attachment);
        }
        return chat;
    }
}
