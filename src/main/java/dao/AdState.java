package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.google.gson.Gson;
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketConversationEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the conversation of the tickets (DeskTicketConversation): threads and comments, page by
 * page in the server's order.
 */
public final class AdState {

    public final RoomDatabase database;
    public final SharedSQLiteStatement preparedStatement;
    public final Gson gson = new Gson();

    public AdState(RoomDatabase database) {
        this.database = database;
        this.preparedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM DeskTicketConversation WHERE conversationId = ?";
            }
        };
    }

    public TicketThreadEntity getThread(String threadId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT type, data FROM DeskTicketConversation WHERE conversationId = ?", 1);
        query.bindString(1, threadId);
        List<TicketConversationEntity> entries = query(query);
        return entries.isEmpty() ? null : (TicketThreadEntity) entries.get(0);
    }

    public List<TicketConversationEntity> getConversations(String ticketId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT type, data FROM DeskTicketConversation WHERE ticketId = ? ORDER BY page, position", 1);
        query.bindString(1, ticketId);
        return query(query);
    }

    public List<TicketConversationEntity> query(RoomSQLiteQuery query) {
        Cursor cursor = database.query(query);
        try {
            List<TicketConversationEntity> entries = new ArrayList<>();
            while (cursor.moveToNext()) {
                entries.add(gson.fromJson(cursor.getString(1), "thread".equals(cursor.getString(0)) ? TicketThreadEntity.class : TicketCommentEntity.class));
            }
            return entries;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Replaces the ticket's entries of that page.
     */
    public void savePage(int page, String ticketId, List<TicketConversationEntity> entries) {
        database.beginTransaction();
        try {
            database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM DeskTicketConversation WHERE ticketId = ? AND page = ?", new Object[]{ticketId, page});
            for (int i = 0; i < entries.size(); i++) {
                save(page, i, ticketId, entries.get(i));
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void save(int page, int position, String ticketId, TicketConversationEntity entry) {
        entry.setTicketId(ticketId);
        database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO DeskTicketConversation (ticketId, page, position, type, conversationId, data) VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{ticketId, page, position, entry.getType(), entry.getId(), gson.toJson(entry)});
    }

    /**
     * Puts a thread in place of the kept one with its id, or first when it is new.
     */
    public void saveThread(TicketThreadEntity thread) {
        String data = gson.toJson(thread);
        if (getThread(thread.getId()) != null) {
            database.getOpenHelper().getWritableDatabase().execSQL("UPDATE DeskTicketConversation SET data = ? WHERE conversationId = ?", new Object[]{data, thread.getId()});
        } else {
            save(0, -1, thread.getTicketId(), thread);
        }
    }
}
