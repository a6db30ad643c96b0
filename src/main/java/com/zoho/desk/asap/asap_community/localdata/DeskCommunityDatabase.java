package com.zoho.desk.asap.asap_community.localdata;

import android.content.Context;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.zoho.desk.asap.api.response.CommunityCategory;
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;
import com.zoho.desk.asap.common.entities.DeskSearchHistoryEntity;
import com.zoho.desk.asap.common.localdata.DeskRoomDatabase;

import java.util.ArrayList;
import java.util.List;

import dao.CommunityCategoryDao;

/**
 * The community kept on the device: its categories (and which the user follows), and the
 * searches made.
 */
public abstract class DeskCommunityDatabase extends DeskRoomDatabase {

    public static DeskCommunityDatabase c;

    public abstract CommunityCategoryDao e();

    public static DeskCommunityDatabase c(Context context) {
        if (c == null) {
            c = Room.databaseBuilder(context.getApplicationContext(), DeskCommunityDatabase.class, "desk_community.db")
                    .allowMainThreadQueries().build();
        }
        return c;
    }

    @Override
    public String[] getTableNames() {
        return new String[]{"CommunityCategory", "DeskSearchHistory"};
    }

    @Override
    public String[] getCreateQueries() {
        return new String[]{
                "CREATE TABLE IF NOT EXISTS `CommunityCategory` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT UNIQUE, `parentCategoryId` TEXT, `position` INTEGER NOT NULL, `data` TEXT)",
                "CREATE TABLE IF NOT EXISTS `DeskSearchHistory` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` TEXT, `type` TEXT, `time` INTEGER NOT NULL)"};
    }

    @Override
    public String getIdentityHash() {
        return "desk_community_1";
    }

    /**
     * The kept top-level categories (parentId null) or those under parentId.
     */
    public ArrayList d(String parentId) {
        return e().getCategories(parentId);
    }

    /**
     * Keeps the server's categories in place of the kept ones.
     */
    public void f(List<CommunityCategory> categories) {
        Gson gson = new Gson();
        beginTransaction();
        try {
            e().deleteAllCategories();
            for (int i = 0; i < categories.size(); i++) {
                CommunityCategoryEntity entity = gson.fromJson(gson.toJson(categories.get(i)), CommunityCategoryEntity.class);
                entity.setPosition(i);
                e().insertCategory(entity);
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    public void addSearchSuggestion(String query, DeskSearchHistoryEntity.SearchHistoryType type) {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM DeskSearchHistory WHERE value = ? AND type = ?", new Object[]{query, type.name()});
        db.execSQL("INSERT INTO DeskSearchHistory (value, type, time) VALUES (?, ?, ?)", new Object[]{query, type.name(), System.currentTimeMillis()});
    }
}
