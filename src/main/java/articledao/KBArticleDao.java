package articledao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.kb.entities.KBArticleEntity;


import dao.KBArticlesDao;
import kb.SolutionDetailsDeleteQuery;

/**
 * Finds a kept article by its id and locale, and clears kept articles.
 */
public final class KBArticleDao {

    public final RoomDatabase db;
    public final KBArticlesDao articlesDao;
    public final SolutionDetailsDeleteQuery deleteAllStatement;

    public KBArticleDao(RoomDatabase db, KBArticlesDao articlesDao) {
        this.db = db;
        this.articlesDao = articlesDao;
        this.deleteAllStatement = new SolutionDetailsDeleteQuery(db, 1);
    }

    public KBArticleEntity findArticleBySolution(String solutionId, String localeId) {
        return articlesDao.getArticle(solutionId, localeId);
    }

    public void deleteAllArticles() {
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteAllStatement.release(statement);
        }
    }

    public void deleteArticlesByCategory(String categoryId) {
        articlesDao.deleteSectionArticles(categoryId);
    }
}
