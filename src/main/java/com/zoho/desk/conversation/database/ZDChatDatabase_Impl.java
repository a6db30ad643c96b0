package com.zoho.desk.conversation.database;

import a2.c_2;
import a2.h_2;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import schema.DatabaseSchemaDelegate;

import java.util.List;

import app.chat.db.ChatDaoImpl;

import dbmaintenance.CheckpointHelper;

import z1.b_2;
import z1.d_2;
import z1.g_2;

@SuppressWarnings({"unchecked", "deprecation"})
public class ZDChatDatabase_Impl extends ZDChatDatabase {
  public volatile ChatDaoImpl cachedChatDao;

  @Override
  public final g_2 createOpenHelper(DatabaseConfiguration config) {
    // Room compares these identity hashes with the ones stored in the database file on open. They
    // must change whenever the schema changes.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new DatabaseSchemaDelegate(this, 9),
        "0b2a5b6def9a89245487b168672df901", "ca360cbc74be31339df8c37bf3387199");
    final d_2 _builder = z1.e_2.a(config.a);
    _builder.b = config.b;
    _builder.c = _openCallback;
    final z1.e_2 _sqliteConfig = _builder.a();
    final g_2 _helper = config.c.F(_sqliteConfig);
    return _helper;
  }

  // Accessors for the protected RoomDatabase state.
  public static List getCallbacks(ZDChatDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void setDatabase(ZDChatDatabase_Impl impl, c_2 mDatabase) {
    impl.mDatabase = mDatabase;
  }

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
    // Writes to these tables trigger re-emission of observing queries. The list must match every
    // entity table.
    return new InvalidationTracker(this, "chats","layout","ZDTimeZoneEntity","ZDLabelEntity");
  }

  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final b_2 _db = ((h_2) super.getOpenHelper()).a();
    try {
      // All four tables are cleared in one transaction, so a failure leaves none of them
      // half-emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `chats`");
      _db.execSQL("DELETE FROM `layout`");
      _db.execSQL("DELETE FROM `ZDTimeZoneEntity`");
      _db.execSQL("DELETE FROM `ZDLabelEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint is attempted. When it reports failure,
      // VACUUM runs instead to compact the file.
      if (!CheckpointHelper.runCheckpoint(_db, "PRAGMA wal_checkpoint(FULL)")) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final ZDChatDao chatDao() {
    // Lazily creates a single DAO per database instance. The volatile field and the lock prevent
    // two instances from being created under concurrent calls.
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
