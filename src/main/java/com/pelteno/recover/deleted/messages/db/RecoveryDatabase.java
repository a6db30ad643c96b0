package com.pelteno.recover.deleted.messages.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import notifications.NotificationDao;

/**
 * The app's Room database "A1Recover": one table, notificationsTable, holding every captured
 * message. RecoveryDatabase_Impl is the implementation Room loads by name.
 */
public abstract class RecoveryDatabase extends RoomDatabase {
    public static RecoveryDatabase instance;

    public static final Companion Companion = new Companion();

    public abstract NotificationDao getMessageDao();

    public static final class Companion {
        /**
         * Built on the first call from the application context, then shared.
         */
        public final synchronized RecoveryDatabase getInstance(Context context) {
            if (instance == null) {
                instance = Room.databaseBuilder(context.getApplicationContext(), RecoveryDatabase.class, "A1Recover").build();
            }
            return instance;
        }
    }
}
