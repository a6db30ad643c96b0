/*
 * Exposes the chat store's Room database and its DAO.
 */
package com.zoho.desk.conversation.database;

import android.content.Context;

import androidx.room.RoomDatabase;

import androidx.room.Room;

public abstract class ZDChatDatabase extends RoomDatabase {
    public abstract ZDChatDao chatDao();
    public static volatile ZDChatDatabase instance;

    public static ZDChatDatabase getInstance(Context context) {
        // Double-checked locking on the volatile field builds the database once per process; the
        // application context keeps the singleton from holding on to an Activity.
        if (instance == null) {
            synchronized (ZDChatDatabase.class) {
                if (instance == null) {
                    instance = (ZDChatDatabase) Room.databaseBuilder(context.getApplicationContext(), ZDChatDatabase.class, "zd_chat.db")
                            .build();
                }
            }
        }
        return instance;
    }
}
