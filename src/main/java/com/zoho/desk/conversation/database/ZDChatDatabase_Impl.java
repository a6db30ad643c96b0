/*
 * Concrete Room database: it builds the SQLite open helper, names the four tables whose changes
 * are tracked, empties them on request and hands out one lazily created DAO. The static accessors
 * let code outside the class reach RoomDatabase's protected callback list and database field.
 */
package com.zoho.desk.conversation.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import schema.DatabaseSchemaDelegate;

import java.util.List;

import app.chat.db.ChatDaoImpl;

import util.StringUtils;


@SuppressWarnings({"unchecked", "deprecation"})
public class ZDChatDatabase_Impl extends ZDChatDatabase {
  public volatile ChatDaoImpl cachedChatDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The two strings go to Room's open helper as schema identity hashes, which it checks against
    // the ones recorded in the database file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new DatabaseSchemaDelegate(this, 9),
        "0b2a5b6def9a89245487b168672df901", "ca360cbc74be31339df8c37bf3387199");
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _builder.name(config.name);
    _builder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
    // The configured factory creates the helper; the database file itself opens only when first
    // requested.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Accessors for the protected RoomDatabase state.
  public static List getCallbacks(ZDChatDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void setDatabase(ZDChatDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
    impl.mDatabase = mDatabase;
  }

  // This and the next four return the same list as getCallbacks.
  public static List getCallbacksTwo(ZDChatDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksThree(ZDChatDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksFour(ZDChatDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksFive(ZDChatDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksSix(ZDChatDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Writes to any of these four tables notify observers registered with the tracker.
    return new InvalidationTracker(this, "chats","layout","ZDTimeZoneEntity","ZDLabelEntity");
  }

  @Override
  public final void clearAllTables() {
    // Throws on the main thread; the four deletes commit together or not at all.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `chats`");
      _db.execSQL("DELETE FROM `layout`");
      _db.execSQL("DELETE FROM `ZDTimeZoneEntity`");
      _db.execSQL("DELETE FROM `ZDLabelEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint is attempted; if the helper returns
      // false, VACUUM runs instead.
      if (!StringUtils.runQueryInTransaction(_db, "PRAGMA wal_checkpoint(FULL)")) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final ZDChatDao chatDao() {
    // Fast path without locking; the volatile field plus the second check under the lock ensure
    // only one ChatDaoImpl is ever created.
    if (cachedChatDao != null) {
      return cachedChatDao;
    } else {
      synchronized(this) {
        if(cachedChatDao == null) {
          cachedChatDao = new ChatDaoImpl(this);
        }
        return cachedChatDao;
      }
    }
  }
}
