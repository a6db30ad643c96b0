/*
 * Implements the chat DAO on a Room database, turning each abstract query or write into SQL
 * against the chats, layout, ZDTimeZoneEntity and ZDLabelEntity tables. Reads return Flowables
 * built by RxRoom, which run a ChatQueryCallable and run it again whenever one of the listed
 * tables changes. Writes go through the insert, update and statement helpers created in the
 * constructor, each inside its own database transaction. fillLayouts loads layout rows in bulk
 * into lists that the caller has already keyed by message id, splitting large key sets into
 * batches that the query can hold.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import com.zoho.desk.conversation.database.ZDChatDao;
import com.zoho.desk.conversation.database.ZDLabelEntity;
import com.zoho.desk.conversation.database.ZDTimeZoneEntity;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;

import androidx.collection.ArrayMap;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import utils.ChatUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ChatDaoImpl extends ZDChatDao {
    /**
     * Each helper is built once against the same database and reused by every call, so every write
     * shares the compiled statements that Room caches.
     */
    public final ChatQueryStatement attachmentUpdateStatement;
    public final ChatUpdateAdapter chatDeleter;
    public final ChatEntityInsertAdapter chatInserter;
    public final ChatUpdateAdapter chatUpdater;
    public final RoomDatabase database;
    public final ChatEntityInsertAdapter labelInserter;
    public final ChatEntityInsertAdapter layoutInserter;
    public final ChatQueryStatement typingDeleteStatement;
    public final ChatEntityInsertAdapter timeZoneInserter;

    /**
     * Appends each stored layout row to the list that the map holds under that row's messageId.
     * The caller must put one ArrayList per message id beforehand, because rows whose id has no
     * entry are dropped. Batches share those same list objects, so rows added through a batch
     * still reach the caller's map.
     */
    public final void fillLayouts(ArrayMap layoutsByMessageId) {
        Set keys;
        while (true) {
            // The key set is read again after a batch replaces the map, so the query below binds
            // only the final batch's keys.
            keys = layoutsByMessageId.keySet();
            if (keys.isEmpty()) {
                return;
            }
            // A map of 999 keys or fewer is queried directly in one pass.
            if (layoutsByMessageId.size() <= 999) {
                break;
            }
            // Too many keys for one query: load them in batches of at most 999
            ArrayMap batch = new ArrayMap(999);
            int size = layoutsByMessageId.size();
            int i = 0;
            batches:
            while (true) {
                int batchSize = 0;
                // Example with 2500 keys: the first 999 and the next 999 are each filled by a
                // recursive call, and the last 502 fall through below.
                while (i < size) {
                    batch.put(layoutsByMessageId.keyAt(i), layoutsByMessageId.valueAt(i));
                    i++;
                    if (++batchSize == 999) {
                        fillLayouts(batch);
                        batch = new ArrayMap(999);
                        // The labelled continue starts a fresh batch count while i keeps its
                        // position, so no key is copied twice.
                        continue batches;
                    }
                }
                // A partial last batch becomes the map for this call and is queried after the
                // outer loop breaks. When the size is an exact multiple of 999, such as 1998,
                // nothing is left over and the method returns.
                if (batchSize > 0) {
                    layoutsByMessageId = batch;
                    break;
                }
                return;
            }
        }
        StringBuilder builder = new StringBuilder("SELECT `id`,`messageId`,`type`,`rowIndex`,`arrangement`,`content`,`value`,`isSelected` FROM `layout` WHERE `messageId` IN (");
        int count = keys.size();
        // The loop below binds one value per key, so the number of appended placeholders must
        // equal count.
        ChatUtils.appendPlaceholders(count, builder);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), count + 0);
        int index = 1;
        for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
            String key = (String) iterator.next();
            // A null key is bound as NULL, and NULL never equals anything under SQL's IN, so it
            // matches no row.
            if (key == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, key);
            }
            index++;
        }
        Cursor cursor = database.query(query);
        try {
            int columnIndex = cursor.getColumnIndex("messageId");
            // When the cursor has no messageId column, no row can be matched to a list, and the
            // finally block still closes the cursor.
            if (columnIndex == -1) {
                return;
            }
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int messageIdIndex = cursor.getColumnIndexOrThrow("messageId");
            int typeIndex = cursor.getColumnIndexOrThrow("type");
            int rowIndexIndex = cursor.getColumnIndexOrThrow("rowIndex");
            int arrangementIndex = cursor.getColumnIndexOrThrow("arrangement");
            int contentIndex = cursor.getColumnIndexOrThrow("content");
            int valueIndex = cursor.getColumnIndexOrThrow("value");
            int isSelectedIndex = cursor.getColumnIndexOrThrow("isSelected");
            while (cursor.moveToNext()) {
                // Rows with a NULL messageId, or whose id is not a key, are skipped rather than
                // failing the whole load.
                if (cursor.isNull(columnIndex)) {
                    continue;
                }
                ArrayList arrayList = (ArrayList) layoutsByMessageId.get(cursor.getString(columnIndex));
                if (arrayList == null) {
                    continue;
                }
                ZDLayoutDetail layoutDetail = new ZDLayoutDetail();
                layoutDetail.setId(cursor.getString(idIndex));
                layoutDetail.setMessageId(cursor.getString(messageIdIndex));
                layoutDetail.setType(cursor.getString(typeIndex));
                layoutDetail.setRowIndex(cursor.getInt(rowIndexIndex));
                layoutDetail.setArrangement(cursor.getString(arrangementIndex));
                layoutDetail.setContent(cursor.getString(contentIndex));
                layoutDetail.setValue(cursor.getString(valueIndex));
                // SQLite stores the flag as an integer, and any nonzero value reads back as
                // selected.
                layoutDetail.setSelected(cursor.getInt(isSelectedIndex) != 0);
                arrayList.add(layoutDetail);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * The int passed to each helper selects its SQL. Insert kinds 0 to 3 write chats, layout, time
     * zones and labels, matching ChatEntityInsertAdapter.createQuery.
     */
    public ChatDaoImpl(RoomDatabase database) {
        this.database = database;
        this.chatInserter = new ChatEntityInsertAdapter(database, 0);
        this.layoutInserter = new ChatEntityInsertAdapter(database, 1);
        this.timeZoneInserter = new ChatEntityInsertAdapter(database, 2);
        this.labelInserter = new ChatEntityInsertAdapter(database, 3);
        this.chatDeleter = new ChatUpdateAdapter(database, 1);
        this.chatUpdater = new ChatUpdateAdapter(database, 0);
        this.attachmentUpdateStatement = new ChatQueryStatement(database, 0);
        this.typingDeleteStatement = new ChatQueryStatement(database, 1);
    }

    @Override 
    public final Flowable getTimeZones() {
        // The Flowable runs again on every change to ZDTimeZoneEntity and emits a fresh result
        // each time.
        return RxRoom.createFlowable(this.database, new String[]{"ZDTimeZoneEntity"}, new ChatQueryCallable(this, RoomSQLiteQuery.acquire("SELECT timeZones FROM ZDTimeZoneEntity", 0), 3));
    }

    @Override 
    public final void updateTimeZones(List<ZDTimeZoneEntity> list) {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // whole list back, so no partial list is ever saved.
        this.database.beginTransaction();
        try {
            this.timeZoneInserter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override 
    public final Flowable getResources() {
        // Watches only ZDLabelEntity, so changes to any other table do not emit again.
        return RxRoom.createFlowable(this.database, new String[]{"ZDLabelEntity"}, new ChatQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM ZDLabelEntity", 0), 4));
    }

    @Override 
    public final void updateResources(List<ZDLabelEntity> list) {
        this.database.beginTransaction();
        try {
            this.labelInserter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override 
    public final void delete(ZDChat chat) {
        this.database.beginTransaction();
        try {
            // The delete runs inside a transaction, so watchers of the affected table are told
            // once, after the commit.
            this.chatDeleter.handle(chat);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override 
    public final void deleteFailedMessage(ZDMessage message, ZDMessage message2) {
        this.database.beginTransaction();
        try {
            // The parent's steps run in this one transaction and commit together or not at all.
            super.deleteFailedMessage(message, message2);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertMessage(ArrayList<ZDChat> chats, List<ZDLayoutDetail> layoutDetails) {
        this.database.beginTransaction();
        try {
            // The layouts and their chats commit together: the tables change once, so a submitted
            // chat is read (and sent) once, not again on the layout table's change.
            super.insertMessage(chats, layoutDetails);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override 
    public final void deleteTypingMessage(long j) {
        // The compiled statement is taken before the transaction begins and handed back in the
        // finally block, even when binding or execution throws, so it can be reused later.
        SharedSQLiteStatement statement = this.typingDeleteStatement;
        SupportSQLiteStatement stmt = statement.acquire();
        this.database.beginTransaction();
        try {
            stmt.bindLong(1, j);
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.typingDeleteStatement.release(stmt);
        }
    }

    @Override 
    public final Flowable getLastChats(String sessionId, String appId) {
        // Newest row first by createdTime, with `index` breaking ties. LIMIT 1 keeps only the
        // latest chat for the session and app.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM chats WHERE sessionId=? AND appId=? ORDER BY  createdTime DESC , `index` DESC LIMIT 1", 2);
        // With a null id the condition compares against NULL, which matches no row, so the result
        // is empty rather than an error.
        if (sessionId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, sessionId);
        }
        if (appId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, appId);
        }
        // Layout is listed as well as chats, so a change to a message's layout rows also emits the
        // query again.
        return RxRoom.createFlowable(this.database, new String[]{"layout", "chats"}, new ChatQueryCallable(this, query, 0));
    }

    @Override 
    public final Flowable getMessage(String messageId) {
        // Watches both tables, like the list queries, so a message is read again when its layout
        // changes.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM chats WHERE  messageId=?", 1);
        if (messageId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, messageId);
        }
        return RxRoom.createFlowable(this.database, new String[]{"layout", "chats"}, new ChatQueryCallable(this, query, 1));
    }

    @Override 
    public final Flowable getMessages(String sessionId, String appId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM chats WHERE sessionId=? AND appId=? ORDER BY  createdTime DESC , `index` DESC", 2);
        if (sessionId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, sessionId);
        }
        if (appId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, appId);
        }
        // The same filter as getLastChats without the limit, giving the whole history for the
        // session and app, newest first.
        return RxRoom.createFlowable(this.database, new String[]{"layout", "chats"}, new ChatQueryCallable(this, query, 2));
    }

    @Override 
    public final void insert(ZDChat chat) {
        this.database.beginTransaction();
        try {
            // The chats adapter uses INSERT OR REPLACE, so a chat whose key already exists
            // overwrites the stored row.
            this.chatInserter.insert(chat);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override 
    public final void insertChats(ArrayList<ZDChat> chats) {
        this.database.beginTransaction();
        try {
            // All chats commit in one transaction, so one failure leaves none of them inserted.
            this.chatInserter.insert(chats);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override 
    public final void insertColumn(List<ZDLayoutDetail> list) {
        this.database.beginTransaction();
        try {
            // Layout rows also use INSERT OR REPLACE, so inserting a row again overwrites it.
            this.layoutInserter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override 
    public final void updateChat(ZDChat chat) {
        this.database.beginTransaction();
        try {
            // The update runs inside its own transaction, like the other single-row writes.
            this.chatUpdater.handle(chat);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override 
    public final void updateLayoutOnAttachmentDownloaded(String str, String str2, String attachment) {
        // Parameter order follows the statement's SQL: attachment is bound first, then str and
        // str2. Each null argument is bound as NULL.
        SharedSQLiteStatement statement = this.attachmentUpdateStatement;
        SupportSQLiteStatement stmt = statement.acquire();
        this.database.beginTransaction();
        try {
            if (attachment == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, attachment);
            }
            if (str == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, str);
            }
            if (str2 == null) {
                stmt.bindNull(3);
            } else {
                stmt.bindString(3, str2);
            }
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The statement is released after endTransaction, the same order as in
            // deleteTypingMessage.
            statement.release(stmt);
        }
    }

}
