package com.zoho.desk.asap.asap_tickets.localdata;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.google.gson.Gson;
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the user's tickets (DeskTickets), newest change first.
 */
public final class TicketsDao {

    public final RoomDatabase database;
    public final Gson gson = new Gson();

    public TicketsDao(RoomDatabase database) {
        this.database = database;
    }

    public TicketEntity getTicket(long ticketId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT data FROM DeskTickets WHERE ticketId = ?", 1);
        query.bindString(1, String.valueOf(ticketId));
        List<TicketEntity> tickets = query(query);
        return tickets.isEmpty() ? null : tickets.get(0);
    }

    public List<TicketEntity> getTickets() {
        return query(RoomSQLiteQuery.acquire("SELECT data FROM DeskTickets ORDER BY modifiedTime DESC", 0));
    }

    public List<TicketEntity> query(RoomSQLiteQuery query) {
        Cursor cursor = database.query(query);
        try {
            List<TicketEntity> tickets = new ArrayList<>();
            while (cursor.moveToNext()) {
                tickets.add(gson.fromJson(cursor.getString(0), TicketEntity.class));
            }
            return tickets;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public void insert(TicketEntity ticket) {
        database.getOpenHelper().getWritableDatabase().execSQL("INSERT OR REPLACE INTO DeskTickets (ticketId, modifiedTime, data) VALUES (?, ?, ?)",
                new Object[]{ticket.getId(), ticket.getModifiedTime(), gson.toJson(ticket)});
    }

    public void saveTicket(TicketEntity ticket) {
        insert(ticket);
    }

    public void deleteAll() {
        database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM DeskTickets");
    }
}
