package attachmentdao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.kb.entities.KBArticleAttachmentEntity;

import java.util.ArrayList;
import java.util.List;

import categorydao.KBCategoryDao;
import kb.ArticleAttachmentDeleteQuery;

/**
 * Keeps the attachments of the knowledge base articles (ArticleAttachments).
 */
public final class DroppedEventMapper {

    public final RoomDatabase db;
    public final EntityInsertionAdapter insertionAdapter;
    public final SharedSQLiteStatement deleteByArticleStatement;
    public final SharedSQLiteStatement deleteAllStatement;

    public DroppedEventMapper(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<KBArticleAttachmentEntity>(db) {
            @Override
            public String createQuery() {
                return "INSERT INTO `ArticleAttachments` (`articleId`,`attachmentId`,`name`,`size`,`href`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, KBArticleAttachmentEntity attachment) {
                KBCategoryDao.bindText(statement, 1, attachment.getArticleId());
                KBCategoryDao.bindText(statement, 2, attachment.getId());
                KBCategoryDao.bindText(statement, 3, attachment.getName());
                KBCategoryDao.bindText(statement, 4, attachment.getSize());
                KBCategoryDao.bindText(statement, 5, attachment.getHref());
            }
        };
        this.deleteByArticleStatement = new ArticleAttachmentDeleteQuery(db, 0);
        this.deleteAllStatement = new ArticleAttachmentDeleteQuery(db, 1);
    }

    /**
     * Replaces the kept attachments of the article.
     */
    public void insertAttachments(String articleId, List<KBArticleAttachmentEntity> attachments) {
        deleteAttachments(articleId);
        insertionAdapter.insert(attachments);
    }

    public void deleteAttachments(String articleId) {
        SupportSQLiteStatement statement = deleteByArticleStatement.acquire();
        statement.bindString(1, articleId);
        try {
            statement.executeUpdateDelete();
        } finally {
            deleteByArticleStatement.release(statement);
        }
    }

    public void deleteAllAttachments() {
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        try {
            statement.executeUpdateDelete();
        } finally {
            deleteAllStatement.release(statement);
        }
    }

    public List<KBArticleAttachmentEntity> getAttachments(String articleId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ArticleAttachments WHERE articleId = ? ORDER BY _id", 1);
        query.bindString(1, articleId);
        Cursor cursor = db.query(query);
        try {
            List<KBArticleAttachmentEntity> result = new ArrayList<>();
            while (cursor.moveToNext()) {
                KBArticleAttachmentEntity attachment = new KBArticleAttachmentEntity();
                attachment.setRowId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                attachment.setArticleId(cursor.getString(cursor.getColumnIndexOrThrow("articleId")));
                attachment.setId(cursor.getString(cursor.getColumnIndexOrThrow("attachmentId")));
                attachment.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                attachment.setSize(cursor.getString(cursor.getColumnIndexOrThrow("size")));
                attachment.setHref(cursor.getString(cursor.getColumnIndexOrThrow("href")));
                result.add(attachment);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
