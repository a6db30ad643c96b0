/*
 * Caches knowledge-base articles and categories in a Room database and reconciles that cache with
 * portal API responses. getArticle returns a fresh LiveData. It fills it at once from a cached
 * article that has an answer body, and otherwise hands it to KBArticleDetailsCallback after a
 * network request. fetchArticles requests one page of articles for a category and passes along the
 * wrapper already held by the caller's LiveData. The static syncCategories and clearCacheOnError
 * receive a repository, a wrapper and a LiveData from callers, rewrite the category and article
 * tables, and finish by publishing the category map for the root id. The attachment and vote
 * callbacks read database and gson directly.
 */
package com.zoho.desk.asap.kb.callbacks;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.google.gson.Gson;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZDPortalKBAPI;
import com.zoho.desk.asap.api.response.KBCategoriesList;
import com.zoho.desk.asap.api.response.KBCategory;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;
import com.zoho.desk.asap.kb.entities.KBArticleEntity;
import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy;
import com.zoho.desk.asap.kb.localdata.DeskKBDatabase;

import articledao.KBArticleDao;
import categorydao.KBCategoryDao;
import app.kb.util.CategoryTitleFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings({"CanBeFinal", "rawtypes", "unchecked"})
public final class KBRepository {

    // Shared with the callback classes, which read and write through repository.database.
    public final DeskKBDatabase database;
    public final Gson gson = new Gson();
    public static KBRepository instance;
    public final ZohoDeskPrefUtil prefUtil;
    public final Context context;
    // The database is opened with the application context, so it is not bound to the passed
    // Context; the raw context is kept for locale lookups.
    public KBRepository(Context context) {

        this.context = context;
        prefUtil = ZohoDeskPrefUtil.getInstance(context);
        database = DeskKBDatabase.getInstance(context.getApplicationContext());
    }

    public MutableLiveData getArticle(String id, boolean isPermalink) {
        MutableLiveData liveData = new MutableLiveData();
        DeskModelWrapper<KBArticleEntity> wrapper = new DeskModelWrapper<>();
        KBArticleDao articleDao = database.articleDao();
        CategoryTitleFormatter.getInstance();
        // This lookup by solution id and current locale runs even for a permalink request, where
        // its result is then replaced by the permalink query below.
        KBArticleEntity articleEntity = articleDao.findArticleBySolution(id, CategoryTitleFormatter.getLocale(context));
        if (isPermalink) {
            // Look up the cached article by its permalink instead of its id
            KBArticleDao permalinkDao = database.articleDao();
            // The query is built by hand, and getColumnIndexOrThrow throws if any named column is
            // absent, so schema changes to SolutionDetails must be mirrored here; the match uses
            // permaLink alone, with no locale filter.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SolutionDetails WHERE permaLink = ?", 1);
            if (id == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, id);
            }
            Cursor cursor = permalinkDao.db.query(query);
            try {
                int rowIdIndex = cursor.getColumnIndexOrThrow("_id");
                int modifiedTimeIndex = cursor.getColumnIndexOrThrow("modifiedTime");
                int solutionIndex = cursor.getColumnIndexOrThrow("solution");
                int summaryIndex = cursor.getColumnIndexOrThrow("summary");
                int disLikeVotesIndex = cursor.getColumnIndexOrThrow("disLikeVotes");
                int createdTimeIndex = cursor.getColumnIndexOrThrow("createdTime");
                int likeVotesIndex = cursor.getColumnIndexOrThrow("likeVotes");
                int solutionIdIndex = cursor.getColumnIndexOrThrow("solutionId");
                int solutionTitleIndex = cursor.getColumnIndexOrThrow("solutionTitle");
                int categoryIdIndex = cursor.getColumnIndexOrThrow("categoryId");
                int likeOrDislikeIndex = cursor.getColumnIndexOrThrow("likeOrDislike");
                int localeIdIndex = cursor.getColumnIndexOrThrow("localeId");
                int permaLinkIndex = cursor.getColumnIndexOrThrow("permaLink");
                // Only the first matching row is read; no match leaves articleEntity null.
                if (cursor.moveToFirst()) {
                    articleEntity = new KBArticleEntity();
                    articleEntity.setRowId(cursor.getInt(rowIdIndex));
                    articleEntity.setModifiedTime(cursor.getString(modifiedTimeIndex));
                    articleEntity.setAnswer(cursor.getString(solutionIndex));
                    articleEntity.setSummary(cursor.getString(summaryIndex));
                    articleEntity.setDislikeCount(cursor.getInt(disLikeVotesIndex));
                    articleEntity.setCreatedTime(cursor.getString(createdTimeIndex));
                    articleEntity.setLikeCount(cursor.getInt(likeVotesIndex));
                    articleEntity.setId(cursor.getString(solutionIdIndex));
                    articleEntity.setTitle(cursor.getString(solutionTitleIndex));
                    articleEntity.setCategoryId(cursor.getString(categoryIdIndex));
                    articleEntity.setLikeOrDislike(cursor.getInt(likeOrDislikeIndex));
                    articleEntity.setLocale(cursor.getString(localeIdIndex));
                    articleEntity.setPermalink(cursor.getString(permaLinkIndex));
                } else {
                    articleEntity = null;
                }
            } finally {
                // Closing the cursor and releasing the pooled query in finally returns them even
                // when reading a column throws.
                cursor.close();
                query.release();
            }
        }
        // The network is used when nothing is cached, when the cached answer is null or empty, or
        // for any permalink request; for example, a cached article with an empty answer still
        // triggers getArticleDetails.
        if (articleEntity == null || TextUtils.isEmpty(articleEntity.getAnswer()) || isPermalink) {
            HashMap<String, String> params = new HashMap<>();
            KBArticleDetailsCallback callbacks = new KBArticleDetailsCallback(this, wrapper, liveData);
            if (isPermalink) {
                params.put("permalink", id);
                ZDPortalKBAPI.getArticleDetailsWithPermalink(callbacks, params);
            } else {
                CategoryTitleFormatter.getInstance();
                ZDPortalKBAPI.getArticleDetails(callbacks, id, CategoryTitleFormatter.getLocale(context), params);
            }
        } else {
            // On a cache hit the value is set before returning, and LiveData keeps its last value,
            // so an observer attached afterwards still receives it; setValue needs the main
            // thread.
            wrapper.setData(articleEntity);
            liveData.setValue(wrapper);
        }
        return liveData;
    }

    // Each call asks for at most 50 articles starting at offset from, in the current locale; the
    // result arrives through KBArticlesPageCallback.
    public void fetchArticles(String id,
                              int from, MutableLiveData mutableLiveData) {
        DeskModelWrapper<ArrayList<KBArticleEntity>> articleListwrapper = new DeskModelWrapper<>();
        // The wrapper already in the LiveData is reused so the page callback receives earlier
        // data; with a null LiveData or value, a fresh wrapper is used, and a value of another
        // type fails the cast here.
        if(mutableLiveData != null && mutableLiveData.getValue() != null) {
            articleListwrapper = (DeskModelWrapper<ArrayList<KBArticleEntity>>) mutableLiveData.getValue();
        }
        final DeskModelWrapper<ArrayList<KBArticleEntity>> finalWrapper = articleListwrapper;
        HashMap<String, String> params = new HashMap<>();
        // String.valueOf sends a null id as the text "null".
        params.put("categoryId", String.valueOf(id));
        params.put("from", String.valueOf(from));
        params.put("limit", String.valueOf(50));
        CategoryTitleFormatter.getInstance();
        params.put("locale", CategoryTitleFormatter.getLocale(context));
        ZDPortalKBAPI.getArticlesList(new KBArticlesPageCallback(this, from, id, finalWrapper, mutableLiveData), params);
    }

    // Whatever the id, all category, article and attachment rows are wiped, and the map is then
    // read back for the id. The exception is attached and the result goes out with postValue,
    // which unlike setValue may be called from any thread.
    public static void clearCacheOnError(KBRepository repository, ZDPortalException exception, String id, DeskModelWrapper catWrapper, MutableLiveData liveData) {
        repository.database.categoryDao().deleteAllCategories();
        DeskKBDatabase database = repository.database;
        database.articleDao().deleteAllArticles();
        database.attachmentDao().deleteAllAttachments();
        CategoryTitleFormatter.getInstance();
        HashMap map = database.getCategoriesMap(id, CategoryTitleFormatter.getLocale(repository.context));
        // The raw map holds this Boolean beside the category entries, so observers must expect the
        // isBgRunning key.
        map.put("isBgRunning", false);
        catWrapper.setData(map);
        catWrapper.setException(exception);
        liveData.postValue(catWrapper);
    }

    // An empty id is the top level, where the cache is diffed against the server list. There,
    // missing categories are deleted, new ones inserted and known ones updated with their cached
    // rowId. A non-empty id replaces every category under that root and drops articles of vanished
    // categories. An empty response clears the categories for that scope. setValue means this must
    // run on the main thread.
    public static void syncCategories(KBRepository repository, String id, KBCategoriesList categoryList, DeskModelWrapper catWrapper, MutableLiveData liveData) {
        List<KBCategoryEntitiy> cacheCategories;
        if (categoryList != null && categoryList.getData() != null && !categoryList.getData().isEmpty()) {
            DeskKBDatabase kbDatabase = repository.database;
            ArrayList<KBCategory> categories = categoryList.getData();
            ArrayList<KBCategoryEntitiy> entities = new ArrayList<>();
            DeskKBDatabase.convertCategories(id, categories, entities, 0);
            KBCategoryDao categoryDao = kbDatabase.categoryDao();
            ((RoomDatabase) categoryDao.db).beginTransaction();
            try {
                // The cached snapshot is taken before any write, so both diff passes compare
                // against the state before this sync.
                cacheCategories = categoryDao.getCategoriesByRoot(id);
                ((RoomDatabase) categoryDao.db).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) categoryDao.db).endTransaction();
            }

            // Cached categories that are no longer in the server response
            List<KBCategoryEntitiy> toDelete = new ArrayList<>();
            // For each cached category the whole server list is scanned; for example, cache {A, B}
            // against server {B, C} puts A in toDelete. rootCategId is stamped on server entities
            // inside this loop, so it is set only when the cache already held a category for this
            // root.
            for (KBCategoryEntitiy entity : cacheCategories) {
                boolean isFound = false;
                for (int i = 0; i < entities.size(); i++) {
                    entities.get(i).setRootCategId(id);
                    if (entity.getId() != null && entity.getId().equals(entities.get(i).getId())) {
                        isFound = true;
                    }
                }
                if (!isFound) {
                    toDelete.add(entity);
                }
            }
            // Continuing the example, C goes to toAdd, while B goes to toUpdate carrying the rowId
            // of the cached B.
            if (TextUtils.isEmpty(id)) {
                List<KBCategoryEntitiy> toAdd = new ArrayList<>();
                List<KBCategoryEntitiy> toUpdate = new ArrayList<>();
                for (KBCategoryEntitiy entity : entities) {
                    boolean isFound = false;
                    KBCategoryEntitiy dbEntity = null;
                    for (int i = 0; i < cacheCategories.size(); i++) {
                        if (entity.getId() != null && entity.getId().equals(cacheCategories.get(i).getId())) {
                            dbEntity = cacheCategories.get(i);
                            isFound = true;
                        }
                    }
                    if (isFound) {
                        entity.setRowId(dbEntity.getRowId());
                        toUpdate.add(entity);
                    } else {
                        toAdd.add(entity);
                    }
                }
                // Delete and update each run in their own transaction with the insert between
                // them, so a failure in a later step leaves the earlier steps committed.
                KBCategoryDao deleteDao = kbDatabase.categoryDao();
                ((RoomDatabase) deleteDao.db).beginTransaction();
                try {
                    ((EntityDeletionOrUpdateAdapter) deleteDao.deletionAdapter).handleMultiple(toDelete);
                    ((RoomDatabase) deleteDao.db).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) deleteDao.db).endTransaction();
                }
                kbDatabase.categoryDao().insertCategories(toAdd);
                KBCategoryDao updateDao = kbDatabase.categoryDao();
                ((RoomDatabase) updateDao.db).beginTransaction();
                try {
                    ((EntityDeletionOrUpdateAdapter) updateDao.updateAdapter).handleMultiple(toUpdate);
                    ((RoomDatabase) updateDao.db).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) updateDao.db).endTransaction();
                }
            } else {
                // Under a non-empty root the rows are replaced wholesale rather than diffed.
                kbDatabase.categoryDao().deleteCategoriesByRoot(id);
                kbDatabase.categoryDao().insertCategories(entities);
            }
            // Articles are removed only for vanished subcategories of a non-empty root; at the top
            // level only the category rows go.
            if (!TextUtils.isEmpty(id)) {
                List<KBCategoryEntitiy> toDelete2 = new ArrayList<>();
                for (KBCategoryEntitiy entity : cacheCategories) {
                    boolean isFound = false;
                    for (int i = 0; i < entities.size(); i++) {
                        if (entity.getId() != null && entity.getId().equals(entities.get(i).getId())) {
                            isFound = true;
                            break;
                        }
                    }
                    if (!isFound) {
                        toDelete2.add(entity);
                    }
                }
                for (KBCategoryEntitiy entity : toDelete2) {
                    kbDatabase.articleDao().deleteArticlesByCategory(entity.getId());
                }
            }
        } else {
            // An empty or missing response clears categories but leaves articles untouched.
            if (TextUtils.isEmpty(id)) {
                repository.database.categoryDao().deleteAllCategories();
            } else {
                repository.database.categoryDao().deleteCategoriesByRoot(id);
            }
        }
        DeskKBDatabase kbDatabase = repository.database;
        CategoryTitleFormatter.getInstance();
        HashMap map = kbDatabase.getCategoriesMap(id, CategoryTitleFormatter.getLocale(repository.context));
        // An empty map still goes out as data, together with exception 104; a non-empty map does
        // not clear an exception the wrapper already held.
        if (map.isEmpty()) {
            catWrapper.setException(new ZDPortalException(104, "No data"));
        }
        catWrapper.setData(map);
        liveData.setValue(catWrapper);
    }
}
