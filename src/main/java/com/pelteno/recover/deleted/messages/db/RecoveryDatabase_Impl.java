package com.pelteno.recover.deleted.messages.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import notifications.NotificationDao;

/**
 * What Room's compiler would generate for RecoveryDatabase: the schema of notificationsTable,
 * version 1.
 */
public final class RecoveryDatabase_Impl extends RecoveryDatabase {
    public volatile NotificationDao _notificationDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `notificationsTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `username` TEXT NOT NULL, `group_name` TEXT NOT NULL, `message` TEXT NOT NULL, `is_message_seen` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `time_in_millis` INTEGER NOT NULL, `sender_app` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d1c2e7a0b1f4c3d9e8a7b6c5d4e3f21')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `notificationsTable`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>();
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("group_name", new TableInfo.Column("group_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("is_message_seen", new TableInfo.Column("is_message_seen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("time_in_millis", new TableInfo.Column("time_in_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("sender_app", new TableInfo.Column("sender_app", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo expected = new TableInfo("notificationsTable", columns, new HashSet<>(), new HashSet<>());
                TableInfo existing = TableInfo.read(db, "notificationsTable");
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "notificationsTable(notifications.NotificationEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5d1c2e7a0b1f4c3d9e8a7b6c5d4e3f21", "8b0f6f2c1e3a4d5b9c7e6a5f4b3c2d10");
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openCallback).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "notificationsTable");
    }

    @Override
    public final void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `notificationsTable`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final NotificationDao getMessageDao() {
        if (_notificationDao == null) {
            synchronized (this) {
                if (_notificationDao == null) {
                    _notificationDao = new NotificationDao(this);
                }
            }
        }
        return _notificationDao;
    }
}
