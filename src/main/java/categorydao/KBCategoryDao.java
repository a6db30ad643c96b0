package categorydao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy;

import java.util.ArrayList;
import java.util.List;

import kb.KBCategoryDeleteQuery;
import kb.KBCategoryUpdater;

/**
 * Reads and writes the knowledge base categories (KBCategoryDetails).
 */
public final class KBCategoryDao {

    public final RoomDatabase db;
    public final EntityInsertionAdapter insertionAdapter;
    public final EntityDeletionOrUpdateAdapter deletionAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;
    public final SharedSQLiteStatement deleteAllStatement;
    public final SharedSQLiteStatement deleteByRootStatement;

    public KBCategoryDao(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<KBCategoryEntitiy>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `KBCategoryDetails` (`categoryId`,`parentCategoryId`,`title`,`departmentId`,`articlesCount`,`logoUrl`,`description`,`translatedName`,`sectionsCount`,`rootCategId`,`position`,`locale`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, KBCategoryEntitiy category) {
                bindText(statement, 1, category.getId());
                bindText(statement, 2, category.getParentCategoryId());
                bindText(statement, 3, category.getName());
                bindText(statement, 4, category.getDepartmentId());
                bindText(statement, 5, category.getArticlesCount());
                bindText(statement, 6, category.getLogoUrl());
                bindText(statement, 7, category.getDescription());
                bindText(statement, 8, category.getTranslatedName());
                bindText(statement, 9, category.getSectionsCount());
                bindText(statement, 10, category.getRootCategId());
                statement.bindLong(11, category.getPosition());
                bindText(statement, 12, category.getLocale());
            }
        };
        this.deletionAdapter = new KBCategoryUpdater(db, 0);
        this.updateAdapter = new KBCategoryUpdater(db, 1);
        this.deleteAllStatement = new KBCategoryDeleteQuery(db, 0);
        this.deleteByRootStatement = new KBCategoryDeleteQuery(db, 1);
    }

    public static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    public void insertCategories(List categories) {
        db.beginTransaction();
        try {
            insertionAdapter.insert(categories);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void deleteAllCategories() {
        runStatement(deleteAllStatement, null);
    }

    public void deleteCategoriesByRoot(String rootId) {
        runStatement(deleteByRootStatement, rootId);
    }

    public void runStatement(SharedSQLiteStatement sharedStatement, String argument) {
        SupportSQLiteStatement statement = sharedStatement.acquire();
        if (argument != null) {
            statement.bindString(1, argument);
        }
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            sharedStatement.release(statement);
        }
    }

    /**
     * The categories of the tree under rootId; an empty rootId gives the top-level categories.
     */
    public List<KBCategoryEntitiy> getCategoriesByRoot(String rootId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM KBCategoryDetails WHERE ifnull(rootCategId, '') = ? ORDER BY position", 1);
        query.bindString(1, rootId == null ? "" : rootId);
        return queryCategories(query);
    }

    public List<KBCategoryEntitiy> getChildCategories(String parentId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM KBCategoryDetails WHERE parentCategoryId = ? ORDER BY position", 1);
        query.bindString(1, parentId);
        return queryCategories(query);
    }

    public List<KBCategoryEntitiy> queryCategories(RoomSQLiteQuery query) {
        Cursor cursor = db.query(query);
        try {
            List<KBCategoryEntitiy> result = new ArrayList<>();
            while (cursor.moveToNext()) {
                KBCategoryEntitiy category = new KBCategoryEntitiy();
                category.setRowId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                category.setId(cursor.getString(cursor.getColumnIndexOrThrow("categoryId")));
                category.setParentCategoryId(cursor.getString(cursor.getColumnIndexOrThrow("parentCategoryId")));
                category.setName(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                category.setDepartmentId(cursor.getString(cursor.getColumnIndexOrThrow("departmentId")));
                category.setArticlesCount(cursor.getString(cursor.getColumnIndexOrThrow("articlesCount")));
                category.setLogoUrl(cursor.getString(cursor.getColumnIndexOrThrow("logoUrl")));
                category.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
                category.setTranslatedName(cursor.getString(cursor.getColumnIndexOrThrow("translatedName")));
                category.setSectionsCount(cursor.getString(cursor.getColumnIndexOrThrow("sectionsCount")));
                category.setRootCategId(cursor.getString(cursor.getColumnIndexOrThrow("rootCategId")));
                category.setPosition(cursor.getInt(cursor.getColumnIndexOrThrow("position")));
                category.setLocale(cursor.getString(cursor.getColumnIndexOrThrow("locale")));
                result.add(category);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
