/*
 * Concrete chat-session database. createOpenHelper puts a RoomOpenHelper, built with a
 * ChatViewModel delegate and two hash strings, on the configured SQLite helper factory. The
 * invalidation tracker watches the zd_gc_sessions table, and clearAllTables empties it. The
 * session DAO is created lazily, at most once per database. The static helpers give outside code
 * the inherited callback list and let it set the underlying database handle.
 */
package com.zoho.desk.asap.livechat.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;


import java.util.List;

import models.ChatViewModel;

import sessions.SessionDao;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import util.StringUtils;

public class ZDGCDatabase_Impl extends ZDGCDatabase {
    public volatile SessionDao _sessionDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new ChatViewModel(this, 8),
                "42ee3ff510945a0a04044d44786977e4", "c3d4768ebe5b66370462f2bd02129b44");
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfig.name(config.name);
        _sqliteConfig.callback(_openCallback);
        return config.sqliteOpenHelperFactory.create(_sqliteConfig.build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "zd_gc_sessions");
    }

    @Override
    public final void clearAllTables() {
        // This throws when called on the main thread, so the delete and cleanup always run off the
        // UI thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // endTransaction in the finally block commits only if setTransactionSuccessful was
            // reached; if the delete throws, the change is rolled back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `zd_gc_sessions`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction has ended; when the checkpoint helper returns false,
            // VACUUM runs on the same handle.
            if (!StringUtils.runQueryInTransaction(_db, "PRAGMA wal_checkpoint(FULL)")) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final SessionDao getSessionDao() {
        // Lock-free fast path; the volatile field guarantees that a DAO published inside the lock
        // is seen fully built.
        if (_sessionDao != null) {
            return _sessionDao;
        } else {
            synchronized(this) {
                if(_sessionDao == null) {
                    _sessionDao = new SessionDao(this, 1);
                }
                return _sessionDao;
            }
        }
    }

    // Accessors used by the open helper delegate
    public static List getCallbacks(ZDGCDatabase_Impl impl) {
        // This and the other list accessors below all return the same inherited mCallbacks list
        // itself, so changes through any of them are shared.
        return impl.mCallbacks;
    }

    public static void setDatabase(ZDGCDatabase_Impl impl, SupportSQLiteDatabase database) {
        // Writes the inherited database field directly, replacing whatever handle the base class
        // held.
        impl.mDatabase = database;
    }

    public static List callbacks(ZDGCDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbackList(ZDGCDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List registeredCallbacks(ZDGCDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List databaseCallbacks(ZDGCDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List roomCallbacks(ZDGCDatabase_Impl impl) {
        return impl.mCallbacks;
    }
}
