package com.zoho.desk.asap.common.localdata;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.database.Cursor;

import com.zoho.desk.asap.common.entities.DeskSearchHistoryEntity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The set-up the help-center databases share: their tables come from the CREATE statements of
 * the subclass, and a version change drops and creates them again.
 */
public abstract class DeskRoomDatabase extends RoomDatabase {

    public abstract String[] getTableNames();

    public abstract String[] getCreateQueries();

    public abstract String getIdentityHash();

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                for (String query : getCreateQueries()) {
                    db.execSQL(query);
                }
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(getIdentityHash()));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : getTableNames()) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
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
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, getIdentityHash(), getIdentityHash());
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openHelper).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), getTableNames());
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            for (String table : getTableNames()) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /** The queries kept for the search of one module, latest first. */
    public ArrayList<DeskSearchHistoryEntity> getSearchHistory(DeskSearchHistoryEntity.SearchHistoryType type) {
        ArrayList<DeskSearchHistoryEntity> history = new ArrayList<>();
        Cursor cursor = query("SELECT * FROM DeskSearchHistory WHERE type = ? ORDER BY time DESC", new Object[]{type.name()});
        try {
            while (cursor.moveToNext()) {
                history.add(new DeskSearchHistoryEntity(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3)));
            }
        } finally {
            cursor.close();
        }
        return history;
    }
}
