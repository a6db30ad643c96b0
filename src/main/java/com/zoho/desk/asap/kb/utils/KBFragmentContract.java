package com.zoho.desk.asap.kb.utils;

/**
 * How the knowledge base list talks to its screen and to its fragment.
 */
public interface KBFragmentContract {

    interface ListFragmentActivityContract {
        void onArticleItemClicked(String title, String articleId);

        void onKBCategoryItemClicked(String name, String categoryId, String parentCategoryId, String rootCategoryId, String articlesCount, String sectionsCount);
    }

    interface ListFragmentAdapterContract {
        void onArticleItemClicked(String articleId, String title);

        void onCategoryItemClicked(String categoryId, String name);

        void onSearchHistoryItemClicked(String query);
    }
}
