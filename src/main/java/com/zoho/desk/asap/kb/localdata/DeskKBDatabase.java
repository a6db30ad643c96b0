package com.zoho.desk.asap.kb.localdata;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zoho.desk.asap.api.response.KBCategory;
import com.zoho.desk.asap.common.entities.DeskSearchHistoryEntity;
import com.zoho.desk.asap.common.localdata.DeskRoomDatabase;
import com.zoho.desk.asap.kb.ZDPortalKB;
import com.zoho.desk.asap.kb.callbacks.SearchScopeMap;
import com.zoho.desk.asap.kb.entities.KBArticleEntity;
import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import articledao.KBArticleDao;
import attachmentdao.DroppedEventMapper;
import categorydao.KBCategoryDao;
import dao.KBArticlesDao;

/**
 * The knowledge base kept on the device: categories, articles, their attachments and the
 * searches made, so that what was seen can be shown again before the server answers.
 */
public abstract class DeskKBDatabase extends DeskRoomDatabase {

    public static DeskKBDatabase b;

    public abstract KBCategoryDao categoryDao();

    public abstract KBArticlesDao articlesDao();

    public abstract KBArticleDao articleDao();

    public abstract DroppedEventMapper attachmentDao();

    public static DeskKBDatabase getInstance(Context context) {
        if (b == null) {
            b = Room.databaseBuilder(context.getApplicationContext(), DeskKBDatabase.class, "desk_kb.db")
                    .allowMainThreadQueries().build();
        }
        return b;
    }

    public static DeskKBDatabase c(Context context) {
        return getInstance(context);
    }

    @Override
    public String[] getTableNames() {
        return new String[]{"KBCategoryDetails", "SolutionDetails", "ArticleAttachments", "DeskSearchHistory"};
    }

    @Override
    public String[] getCreateQueries() {
        return new String[]{
                "CREATE TABLE IF NOT EXISTS `KBCategoryDetails` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `parentCategoryId` TEXT, `title` TEXT, `departmentId` TEXT, `articlesCount` TEXT, `logoUrl` TEXT, `description` TEXT, `translatedName` TEXT, `sectionsCount` TEXT, `rootCategId` TEXT, `position` INTEGER NOT NULL, `locale` TEXT)",
                "CREATE TABLE IF NOT EXISTS `SolutionDetails` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modifiedTime` TEXT, `solution` TEXT, `summary` TEXT, `disLikeVotes` INTEGER NOT NULL, `createdTime` TEXT, `likeVotes` INTEGER NOT NULL, `solutionId` TEXT, `solutionTitle` TEXT, `categoryId` TEXT, `likeOrDislike` INTEGER NOT NULL, `localeId` TEXT, `permaLink` TEXT)",
                "CREATE TABLE IF NOT EXISTS `ArticleAttachments` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT, `attachmentId` TEXT, `name` TEXT, `size` TEXT, `href` TEXT)",
                "CREATE TABLE IF NOT EXISTS `DeskSearchHistory` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` TEXT, `type` TEXT, `time` INTEGER NOT NULL)"};
    }

    @Override
    public String getIdentityHash() {
        return "desk_kb_1";
    }

    /**
     * Turns server categories (and, depth first, their children) into rows of the tree rootId.
     */
    public static void convertCategories(String rootId, List<KBCategory> categories, List<KBCategoryEntitiy> entities, int level) {
        for (int i = 0; i < categories.size(); i++) {
            KBCategory category = categories.get(i);
            KBCategoryEntitiy entity = new KBCategoryEntitiy();
            entity.setId(category.getId());
            entity.setParentCategoryId(category.getParentCategoryId());
            entity.setName(category.getName());
            entity.setDepartmentId(category.getDepartmentId());
            entity.setArticlesCount(String.valueOf(category.getArticlesCount()));
            entity.setSectionsCount(String.valueOf(category.getSectionsCount()));
            entity.setLogoUrl(category.getLogoUrl());
            entity.setDescription(category.getDescription());
            entity.setTranslatedName(category.getTranslatedName());
            entity.setRootCategId(rootId);
            entity.setPosition(level * 1000 + i);
            entity.setLocale(category.getLocale());
            entities.add(entity);
            if (category.getChild() != null) {
                convertCategories(rootId, category.getChild(), entities, level + 1);
            }
        }
    }

    /**
     * What the list shows for a category: for no id the top-level "categories"; else its child
     * categories as "sections" and its "articles".
     */
    public HashMap getCategoriesMap(String categoryId, String locale) {
        HashMap map = new HashMap();
        if (TextUtils.isEmpty(categoryId)) {
            ArrayList<KBCategoryEntitiy> categories = new ArrayList<>();
            for (KBCategoryEntitiy category : categoryDao().getCategoriesByRoot("")) {
                if (TextUtils.isEmpty(category.getParentCategoryId())) {
                    categories.add(category);
                }
            }
            if (!categories.isEmpty()) {
                map.put("categories", categories);
            }
            return map;
        }
        List<KBCategoryEntitiy> sections = categoryDao().getChildCategories(categoryId);
        if (!sections.isEmpty()) {
            map.put("sections", new ArrayList<>(sections));
        }
        List<KBArticleEntity> articles = articlesDao().getSectionArticles(categoryId, locale);
        if (!articles.isEmpty()) {
            map.put("articles", new ArrayList<>(articles));
        }
        return map;
    }

    public HashMap getSectionArticlesMap(String sectionId, String locale) {
        return getCategoriesMap(sectionId, locale);
    }

    /**
     * The found articles: the server's, or with fromLocal the kept ones whose title has the
     * query; a category or section scope keeps only that category's articles.
     */
    public HashMap getSearchResultsMap(String query, List<KBArticleEntity> found, boolean fromLocal, String locale, ZDPortalKB.SearchScope scope, String categoryId) {
        List<KBArticleEntity> articles = found;
        if (fromLocal) {
            articles = articlesDao().searchArticles(query, locale);
        }
        ArrayList<KBArticleEntity> results = new ArrayList<>();
        if (articles != null) {
            for (KBArticleEntity article : articles) {
                boolean inScope = true;
                if (scope != null && !TextUtils.isEmpty(categoryId)) {
                    switch (SearchScopeMap.$SwitchMap$com$zoho$desk$asap$kb$ZDPortalKB$SearchScope[scope.ordinal()]) {
                        case 1:
                        case 2:
                            inScope = categoryId.equals(article.getCategoryId());
                            break;
                        default:
                            break;
                    }
                }
                if (inScope) {
                    results.add(article);
                }
            }
        }
        HashMap map = new HashMap();
        map.put("searchQuery", query);
        map.put("searchResults", results);
        return map;
    }

    public void updateArticleVote(String articleId, String locale, boolean isLike) {
        getOpenHelper().getWritableDatabase().execSQL(isLike
                ? "UPDATE SolutionDetails SET likeOrDislike = 1, likeVotes = likeVotes + 1 WHERE solutionId = ? AND ifnull(localeId, '') = ?"
                : "UPDATE SolutionDetails SET likeOrDislike = 2, disLikeVotes = disLikeVotes + 1 WHERE solutionId = ? AND ifnull(localeId, '') = ?",
                new Object[]{articleId, locale == null ? "" : locale});
    }

    public void addSearchSuggestion(String query, DeskSearchHistoryEntity.SearchHistoryType type) {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM DeskSearchHistory WHERE value = ? AND type = ?", new Object[]{query, type.name()});
        db.execSQL("INSERT INTO DeskSearchHistory (value, type, time) VALUES (?, ?, ?)", new Object[]{query, type.name(), System.currentTimeMillis()});
    }
}
