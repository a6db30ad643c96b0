package dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.kb.entities.KBArticleEntity;

import java.util.ArrayList;
import java.util.List;

import categorydao.KBCategoryDao;
import kb.SolutionDetailsDeleteQuery;

/**
 * Writes the knowledge base articles (SolutionDetails) and reads them back by article, category
 * or search text.
 */
public final class KBArticlesDao {

    public static final String COLUMNS = "`modifiedTime`,`solution`,`summary`,`disLikeVotes`,`createdTime`,`likeVotes`,`solutionId`,`solutionTitle`,`categoryId`,`likeOrDislike`,`localeId`,`permaLink`";

    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;
    public final SolutionDetailsDeleteQuery deleteByCategoryStatement;

    public KBArticlesDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<KBArticleEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `SolutionDetails` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, KBArticleEntity article) {
                bindArticle(statement, article);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<KBArticleEntity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `SolutionDetails` SET `modifiedTime` = ?,`solution` = ?,`summary` = ?,`disLikeVotes` = ?,`createdTime` = ?,`likeVotes` = ?,`solutionId` = ?,`solutionTitle` = ?,`categoryId` = ?,`likeOrDislike` = ?,`localeId` = ?,`permaLink` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, KBArticleEntity article) {
                bindArticle(statement, article);
                statement.bindLong(13, article.getRowId());
            }
        };
        this.deleteByCategoryStatement = new SolutionDetailsDeleteQuery(database, 0);
    }

    public static void bindArticle(SupportSQLiteStatement statement, KBArticleEntity article) {
        KBCategoryDao.bindText(statement, 1, article.getModifiedTime());
        KBCategoryDao.bindText(statement, 2, article.getAnswer());
        KBCategoryDao.bindText(statement, 3, article.getSummary());
        statement.bindLong(4, article.getDislikeCount());
        KBCategoryDao.bindText(statement, 5, article.getCreatedTime());
        statement.bindLong(6, article.getLikeCount());
        KBCategoryDao.bindText(statement, 7, article.getId());
        KBCategoryDao.bindText(statement, 8, article.getTitle());
        KBCategoryDao.bindText(statement, 9, article.getCategoryId());
        statement.bindLong(10, article.getLikeOrDislike());
        KBCategoryDao.bindText(statement, 11, article.getLocale());
        KBCategoryDao.bindText(statement, 12, article.getPermalink());
    }

    public KBArticleEntity getArticle(String articleId, String locale) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SolutionDetails WHERE solutionId = ? AND ifnull(localeId, '') = ?", 2);
        query.bindString(1, String.valueOf(articleId));
        query.bindString(2, locale == null ? "" : locale);
        List<KBArticleEntity> articles = queryArticles(query);
        return articles.isEmpty() ? null : articles.get(0);
    }

    public List<KBArticleEntity> getSectionArticles(String categoryId, String locale) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SolutionDetails WHERE categoryId = ? AND ifnull(localeId, '') = ? ORDER BY _id", 2);
        query.bindString(1, String.valueOf(categoryId));
        query.bindString(2, locale == null ? "" : locale);
        return queryArticles(query);
    }

    public List<KBArticleEntity> searchArticles(String searchText, String locale) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SolutionDetails WHERE solutionTitle LIKE ? AND ifnull(localeId, '') = ? ORDER BY _id", 2);
        query.bindString(1, "%" + searchText + "%");
        query.bindString(2, locale == null ? "" : locale);
        return queryArticles(query);
    }

    /**
     * Articles already kept (same id and locale) are updated in place; the others are added.
     */
    public void insertArticles(List<KBArticleEntity> articles) {
        database.beginTransaction();
        try {
            for (KBArticleEntity article : articles) {
                KBArticleEntity stored = getArticle(article.getId(), article.getLocale());
                if (stored != null) {
                    article.setRowId(stored.getRowId());
                    if (article.getAnswer() == null) {
                        article.setAnswer(stored.getAnswer());
                    }
                    updateAdapter.handle(article);
                } else {
                    insertionAdapter.insert(article);
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void deleteSectionArticles(String categoryId) {
        SupportSQLiteStatement statement = deleteByCategoryStatement.acquire();
        statement.bindString(1, String.valueOf(categoryId));
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByCategoryStatement.release(statement);
        }
    }

    public void replaceSectionArticles(String categoryId, List<KBArticleEntity> articles) {
        database.beginTransaction();
        try {
            deleteSectionArticles(categoryId);
            insertArticles(articles);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public List<KBArticleEntity> queryArticles(RoomSQLiteQuery query) {
        Cursor cursor = database.query(query);
        try {
            List<KBArticleEntity> result = new ArrayList<>();
            while (cursor.moveToNext()) {
                KBArticleEntity article = new KBArticleEntity();
                article.setRowId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                article.setModifiedTime(cursor.getString(cursor.getColumnIndexOrThrow("modifiedTime")));
                article.setAnswer(cursor.getString(cursor.getColumnIndexOrThrow("solution")));
                article.setSummary(cursor.getString(cursor.getColumnIndexOrThrow("summary")));
                article.setDislikeCount(cursor.getInt(cursor.getColumnIndexOrThrow("disLikeVotes")));
                article.setCreatedTime(cursor.getString(cursor.getColumnIndexOrThrow("createdTime")));
                article.setLikeCount(cursor.getInt(cursor.getColumnIndexOrThrow("likeVotes")));
                article.setId(cursor.getString(cursor.getColumnIndexOrThrow("solutionId")));
                article.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("solutionTitle")));
                article.setCategoryId(cursor.getString(cursor.getColumnIndexOrThrow("categoryId")));
                article.setLikeOrDislike(cursor.getInt(cursor.getColumnIndexOrThrow("likeOrDislike")));
                article.setLocale(cursor.getString(cursor.getColumnIndexOrThrow("localeId")));
                article.setPermalink(cursor.getString(cursor.getColumnIndexOrThrow("permaLink")));
                result.add(article);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
