/*
 * Provides one process-wide database for chat sessions, named zd_gc.db and built on first use
 * through AccountsUrls.databaseBuilder from the application context, with its session DAO exposed
 * as an abstract accessor.
 */
package com.zoho.desk.asap.livechat.database;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.proto.AccountsUrls;

import sessions.SessionDao;

public abstract class ZDGCDatabase extends RoomDatabase {

    public static volatile ZDGCDatabase instance;

    public abstract SessionDao getSessionDao();


    public static ZDGCDatabase getInstance(Context context) {
        // Double-checked locking: the volatile field makes an instance built inside the lock
        // visible to another thread's unlocked first check.
        if (instance == null) {
            synchronized (ZDGCDatabase.class) {
                if (instance == null) {
                    instance = (ZDGCDatabase) AccountsUrls.databaseBuilder(
                            context.getApplicationContext(), ZDGCDatabase.class,
                            "zd_gc.db")
                            .build();
                }
            }
        }
        return instance;
    }
}
