package models;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zoho.desk.asap.livechat.database.ZDGCDatabase_Impl;

/** Creates and opens the help-center chat's database (zd_gc.db): its sessions table. */
public final class ChatViewModel extends RoomOpenHelper.Delegate {
    final ZDGCDatabase_Impl database;

    public ChatViewModel(ZDGCDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `zd_gc_sessions` (`appId` TEXT NOT NULL, `sessionId` TEXT, `userId` TEXT, `initiated` INTEGER NOT NULL, `closed` INTEGER NOT NULL, PRIMARY KEY(`appId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '42ee3ff510945a0a04044d44786977e4')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `zd_gc_sessions`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        ZDGCDatabase_Impl.setDatabase(database, db);
        database.getInvalidationTracker().internalInit$room_runtime_release(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
