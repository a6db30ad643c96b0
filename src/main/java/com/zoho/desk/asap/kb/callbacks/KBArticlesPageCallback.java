/*
 * Stores one downloaded page of a section's articles, then publishes all articles stored for that
 * section. The result therefore reflects the database, not just the page. The map given to the
 * wrapper also carries the isLoadMoreAvail and isBgRunning flags. Writes and reads go through the
 * repository's database; locale comes from CategoryTitleFormatter.
 */
package com.zoho.desk.asap.kb.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBArticlesList;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;
import com.zoho.desk.asap.kb.entities.KBArticleEntity;

import app.kb.util.CategoryTitleFormatter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public final class KBArticlesPageCallback implements ZDPortalCallback.ArticlesCallback {

    public final KBRepository repository;
    public final int mode;
    public final String sectionId;
    public final DeskModelWrapper wrapper;
    public final MutableLiveData liveData;

    public KBArticlesPageCallback(KBRepository repository, int mode, String sectionId, DeskModelWrapper wrapper, MutableLiveData liveData) {
        this.repository = repository;
        this.mode = mode;
        this.sectionId = sectionId;
        this.wrapper = wrapper;
        this.liveData = liveData;
    }

    @Override
    public void onArticlesDownloaded(KBArticlesList kbArticlesList) {
        // A null list or null data skips storing, but whatever the database already holds is still
        // published.
        if(kbArticlesList != null && kbArticlesList.getData() != null) {
            String jsonStrList = repository.gson.toJson(kbArticlesList.getData());
            Type listType = new SectionArticlesTypeToken().getType();
            ArrayList<KBArticleEntity> list = (ArrayList<KBArticleEntity>) repository.gson.fromJson(jsonStrList, listType);
            // mode 1 replaces the section's stored articles, others are added
            if(mode == 1){
                repository.database.articlesDao().replaceSectionArticles(sectionId, list);
            } else {
                repository.database.articlesDao().insertArticles(list);
            }
        }
        // Read for this section in the locale given by CategoryTitleFormatter for the repository's
        // context.
        HashMap map = repository.database.getSectionArticlesMap(sectionId, CategoryTitleFormatter.getInstance().getLocale(repository.context));
        // An empty map sets a 104 "No data" exception, yet the flags are still added and the map
        // is still delivered with it.
        if(map.isEmpty()) {
            wrapper.setException(new ZDPortalException(104, "No data"));
        }
        // More pages are assumed only when this page held exactly 50 items. For example, 50 gives
        // true, while 37 or a null list gives false.
        map.put("isLoadMoreAvail", kbArticlesList != null && kbArticlesList.getData() != null && kbArticlesList.getData().size() == 50);
        map.put("isBgRunning", false);
        wrapper.setData(map);
        liveData.setValue(wrapper);
    }

    @Override
    public void onException(ZDPortalException exception) {
        if(mode == 1) {
            // In mode 1 a failed load deletes the section's stored articles before the exception
            // is posted.
            repository.database.articlesDao().deleteSectionArticles(sectionId);
        }
        wrapper.setException(exception);
        liveData.postValue(wrapper);
    }
}
