/*
 * Receives the attachment list for one knowledge-base article from the portal API and mirrors it
 * into the local Room cache. The response objects are turned into attachment entities and tagged
 * with the article id. They are then inserted in one transaction and published to the LiveData. An
 * empty or missing list deletes the article's cached attachments instead and publishes nothing.
 * Failures are ignored.
 */
package com.zoho.desk.asap.kb.callbacks;

import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomDatabase;

import com.google.gson.reflect.TypeToken;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPAttachmentsList;
import com.zoho.desk.asap.kb.entities.KBArticleAttachmentEntity;

import attachmentdao.DroppedEventMapper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class AttachmentsDownloadCallback implements ZDPortalCallback.ArticleAttachmentsCallback {
    public final String articleId;
    public final KBRepository repository;

    public final MutableLiveData liveData;

    public AttachmentsDownloadCallback(KBRepository repository, String articleId, MutableLiveData liveData) {
        this.repository = repository;
        this.articleId = articleId;
        this.liveData = liveData;
    }

    @Override
    public void onArticleAttachmentssDownloaded(ASAPAttachmentsList attachmentList) {
        List<KBArticleAttachmentEntity> localAttachments;
        if (attachmentList.getData() != null && !attachmentList.getData().isEmpty()) {
            // The Gson round trip converts API attachment objects into KBArticleAttachmentEntity
            // by matching JSON field names; by Gson's defaults, fields with no matching name are
            // silently dropped.
            String json = repository.gson.toJson(attachmentList.getData());
            Type type = new TypeToken<ArrayList<KBArticleAttachmentEntity>>() {
            }.getType();
            localAttachments = repository.gson.fromJson(json, type);
            List<KBArticleAttachmentEntity> dataList = new ArrayList<>();

            // Entities are changed in place, so localAttachments, which is published below,
            // carries the article id as well as dataList.
            for (KBArticleAttachmentEntity str : localAttachments) {
                str.setArticleId(articleId);
                dataList.add(str);
            }
            DroppedEventMapper attachmentDao = repository.database.attachmentDao();
            ((RoomDatabase) attachmentDao.db).beginTransaction();
            try {
                attachmentDao.insertAttachments(articleId, dataList);
                ((RoomDatabase) attachmentDao.db).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) attachmentDao.db).endTransaction();
            }
            liveData.setValue(localAttachments);
        } else {
            // With no data, stale cached rows for this article are removed and observers receive
            // no new value.
            repository.database.attachmentDao().deleteAttachments(articleId);
        }
    }

    @Override
    public void onException(ZDPortalException exception) {

    }
}
