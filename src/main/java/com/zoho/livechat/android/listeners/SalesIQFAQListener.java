package com.zoho.livechat.android.listeners;

/** The host app's listener of the articles' events, by article id. */
public interface SalesIQFAQListener {
    void handleArticleOpened(String articleId);

    void handleArticleClosed(String articleId);

    void handleArticleLiked(String articleId);

    void handleArticleDisliked(String articleId);
}
