/*
 * Turns a downloaded article into a KBArticleEntity and publishes it through the shared wrapper
 * and LiveData. Articles with a small enough answer are written to the local articles table inside
 * a transaction: an update if a row for that id and locale exists, an insert otherwise. The row is
 * then read back so observers get the stored version. Large articles skip the database entirely.
 * Errors only store the exception and post it.
 */
package com.zoho.desk.asap.kb.callbacks;

import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomDatabase;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBArticle;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;
import com.zoho.desk.asap.kb.entities.KBArticleEntity;

import dao.KBArticlesDao;

public final class KBArticleDetailsCallback implements ZDPortalCallback.ArticleDetailsCallback {

    public final KBRepository repository;
    public final DeskModelWrapper wrapper;
    public final MutableLiveData liveData;

    public KBArticleDetailsCallback(KBRepository repository, DeskModelWrapper wrapper, MutableLiveData liveData) {
        this.repository = repository;
        this.wrapper = wrapper;
        this.liveData = liveData;
    }

    @Override
    public void onException(ZDPortalException exception) {
        wrapper.setException(exception);
        liveData.postValue(wrapper);
    }

    @Override
    public void onArticleDetailsDownloaded(KBArticle kbArticle) {
        // answers larger than 1.8 MB are not stored locally
        boolean isBig = (kbArticle.getAnswer() != null ? kbArticle.getAnswer().getBytes().length : 0) / (1024 * 1000.0) > 1.8;
        if (isBig) {
            // Serializing to JSON and parsing back copies the matching fields from the API model
            // into the entity type.
            String articleListStr = repository.gson.toJson(kbArticle);
            KBArticleEntity articleEntity = (KBArticleEntity) repository.gson.fromJson(articleListStr, KBArticleEntity.class);
            wrapper.setData(articleEntity);
            liveData.setValue(wrapper);
        } else {
            String articleListStr = repository.gson.toJson(kbArticle);
            KBArticleEntity articleEntity = (KBArticleEntity) repository.gson.fromJson(articleListStr, KBArticleEntity.class);

            String locale = kbArticle.getLocale();
            // The lookup uses the entity's id and the article's locale. Copying the found rowId
            // onto the new entity makes the update carry the stored row's rowId.
            KBArticleEntity articleEntityLd = repository.database.articlesDao().getArticle(articleEntity.getId(), locale);
            if (articleEntityLd != null) {
                articleEntity.setRowId(articleEntityLd.getRowId());
                KBArticlesDao articlesDao = repository.database.articlesDao();
                RoomDatabase roomDatabase = articlesDao.database;
                // begin, mark successful, then end in finally. If the update throws,
                // endTransaction runs without the success mark and the change is rolled back.
                roomDatabase.beginTransaction();
                try {
                    articlesDao.updateAdapter.handle(articleEntity);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
            } else {
                KBArticlesDao articlesDao = repository.database.articlesDao();
                RoomDatabase roomDatabase = articlesDao.database;
                roomDatabase.beginTransaction();
                try {
                    articlesDao.insertionAdapter.insert(articleEntity);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
            }
            // Reads the row back by the article's id and locale after the write, so the published
            // entity is the one in the database, rowId included.
            KBArticleEntity returnEntity = repository.database.articlesDao().getArticle(kbArticle.getId(), kbArticle.getLocale());
            wrapper.setData(returnEntity);
            liveData.setValue(wrapper);
        }
    }
}
