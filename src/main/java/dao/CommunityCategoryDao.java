package dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;

import java.util.ArrayList;

/**
 * Keeps the community categories (CommunityCategory), in the server's order.
 */
public final class CommunityCategoryDao {

    public final RoomDatabase database;
    public final EntityDeletionOrUpdateAdapter updateAdapter;
    public final Gson gson = new Gson();

    public CommunityCategoryDao(RoomDatabase database) {
        this.database = database;
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<CommunityCategoryEntity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `CommunityCategory` SET `data` = ? WHERE `categoryId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CommunityCategoryEntity category) {
                statement.bindString(1, gson.toJson(category));
                statement.bindString(2, category.getId());
            }
        };
    }

    public CommunityCategoryEntity getCategory(String categoryId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT data FROM CommunityCategory WHERE categoryId = ?", 1);
        query.bindString(1, categoryId);
        ArrayList<CommunityCategoryEntity> categories = query(query);
        return categories.isEmpty() ? null : categories.get(0);
    }

    /**
     * The categories under parentId; for no parent the top-level ones.
     */
    public ArrayList<CommunityCategoryEntity> getCategories(String parentId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT data FROM CommunityCategory WHERE ifnull(parentCategoryId, '') = ? ORDER BY position", 1);
        query.bindString(1, parentId == null ? "" : parentId);
        return query(query);
    }

    public ArrayList<CommunityCategoryEntity> query(RoomSQLiteQuery query) {
        Cursor cursor = database.query(query);
        try {
            ArrayList<CommunityCategoryEntity> categories = new ArrayList<>();
            while (cursor.moveToNext()) {
                categories.add(gson.fromJson(cursor.getString(0), CommunityCategoryEntity.class));
            }
            return categories;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public void insertCategory(CommunityCategoryEntity category) {
        database.getOpenHelper().getWritableDatabase().execSQL("INSERT OR REPLACE INTO CommunityCategory (categoryId, parentCategoryId, position, data) VALUES (?, ?, ?, ?)",
                new Object[]{category.getId(), category.getParentCategoryId(), category.getPosition(), gson.toJson(category)});
    }

    public void deleteAllCategories() {
        database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM CommunityCategory");
    }
}
