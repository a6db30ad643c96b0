/*
 * Stores downloaded articles, then publishes a search-result map that the database builds from the
 * query, the returned list, the locale, the search filter and the category. Unlike the other
 * callbacks, it publishes the raw map rather than a DeskModelWrapper. A failure also yields a map,
 * built from an empty list.
 */
package com.zoho.desk.asap.kb.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBArticlesList;
import com.zoho.desk.asap.kb.entities.KBArticleEntity;

import app.kb.util.CategoryTitleFormatter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public final class KBArticlesSaveCallback implements ZDPortalCallback.ArticlesCallback {

    public final KBRepository repository;
    public final MutableLiveData liveData;
    public final String query;
    public final String categoryId;

    public KBArticlesSaveCallback(KBRepository repository, MutableLiveData liveData, String query, String categoryId) {
        this.repository = repository;
        this.liveData = liveData;
        this.query = query;
        this.categoryId = categoryId;
    }

    @Override
    public void onArticlesDownloaded(KBArticlesList kbArticlesList) {
        // Stays null when the response or its data is null or empty, and getSearchResultsMap then
        // receives that null.
        ArrayList<KBArticleEntity> list = null;
        if(kbArticlesList != null && kbArticlesList.getData() != null && !kbArticlesList.getData().isEmpty()) {
            String jsonStrList = repository.gson.toJson(kbArticlesList.getData());
            Type listType = new SavedArticlesTypeToken().getType();
            list = (ArrayList<KBArticleEntity>) repository.gson.fromJson(jsonStrList, listType);
            // Written before the map is built, so the database already holds these rows when the
            // map is read.
            repository.database.articlesDao().insertArticles(list);
        }
        HashMap dataMap = repository.database.getSearchResultsMap(query, list, false, CategoryTitleFormatter.getInstance().getLocale(repository.context), CategoryTitleFormatter.getInstance().getSearchFilter(repository.context), categoryId);
        liveData.setValue(dataMap);
    }

    @Override
    public void onException(ZDPortalException exception) {
        ArrayList<KBArticleEntity> list = new ArrayList<>();
        // Builds the same kind of map from an empty list. The exception itself is not passed on,
        // and postValue lets this run off the main thread.
        HashMap dataMap = repository.database.getSearchResultsMap(query, list, false, CategoryTitleFormatter.getInstance().getLocale(repository.context), CategoryTitleFormatter.getInstance().getSearchFilter(repository.context), categoryId);
        liveData.postValue(dataMap);
    }
}
