package com.zoho.desk.asap.asap_tickets.localdata;

import android.content.Context;

import androidx.room.Room;

import com.google.gson.Gson;
import com.zoho.desk.asap.api.response.TicketThread;
import com.zoho.desk.asap.asap_tickets.entities.TicketConversationEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;
import com.zoho.desk.asap.common.localdata.DeskRoomDatabase;

import java.util.ArrayList;
import java.util.List;

import dao.AdState;
import dao.TicketFormsDao;

/**
 * The user's tickets kept on the device with their conversations, and the ticket forms.
 */
public abstract class DeskTicketsDatabase extends DeskRoomDatabase {

    public static DeskTicketsDatabase instance;

    public abstract TicketsDao ticketDao();

    public abstract AdState commentDao();

    public abstract TicketFormsDao ticketFormsDao();

    public static DeskTicketsDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), DeskTicketsDatabase.class, "desk_tickets.db")
                    .allowMainThreadQueries().build();
        }
        return instance;
    }

    public AdState threadDao() {
        return commentDao();
    }

    public TicketFormsDao ticketFieldsDao() {
        return ticketFormsDao();
    }

    @Override
    public String[] getTableNames() {
        return new String[]{"DeskTickets", "DeskTicketConversation", "DeskTicketForms"};
    }

    @Override
    public String[] getCreateQueries() {
        return new String[]{
                "CREATE TABLE IF NOT EXISTS `DeskTickets` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ticketId` TEXT UNIQUE, `modifiedTime` TEXT, `data` TEXT)",
                "CREATE TABLE IF NOT EXISTS `DeskTicketConversation` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ticketId` TEXT, `page` INTEGER NOT NULL, `position` INTEGER NOT NULL, `type` TEXT, `conversationId` TEXT, `data` TEXT)",
                "CREATE TABLE IF NOT EXISTS `DeskTicketForms` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `departmentId` TEXT, `data` TEXT)"};
    }

    @Override
    public String getIdentityHash() {
        return "desk_tickets_1";
    }

    public void saveConversations(int page, String ticketId, ArrayList<TicketConversationEntity> conversations) {
        commentDao().savePage(page, ticketId, conversations);
    }

    public List<TicketConversationEntity> getConversations(String ticketId) {
        return commentDao().getConversations(ticketId);
    }

    public void saveThread(TicketThread thread) {
        Gson gson = new Gson();
        TicketThreadEntity entity = gson.fromJson(gson.toJson(thread), TicketThreadEntity.class);
        entity.setType("thread");
        commentDao().saveThread(entity);
    }
}
