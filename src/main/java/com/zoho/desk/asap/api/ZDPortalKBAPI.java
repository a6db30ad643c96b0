package com.zoho.desk.asap.api;

import android.content.Context;

import java.util.HashMap;

import app.portal.ArticleAttachmentsTask;
import app.portal.ArticleDetailsRequest;
import app.portal.ArticleFeedbackRequest;
import app.portal.ArticleInstance;
import app.portal.ArticleVoteRequest;
import app.portal.BaseRequest;
import app.portal.KBArticlesRequest;
import app.portal.KBAttachmentDownloadRequest;
import app.portal.KBCategoriesRequest;
import app.portal.KBCategoryRequest;

/**
 * The knowledge base calls. They run for guests too; a signed-in user's token is sent along.
 */
public class ZDPortalKBAPI {

    public static ArticleInstance getClient() {
        if (ArticleInstance.instance == null) {
            Context context = ZohoDeskPortalSDK.instance.context;
            ArticleInstance.instance = new ArticleInstance(context);
        }
        return ArticleInstance.instance;
    }

    public static void run(BaseRequest request) {
        getClient().checkAndRun(request, false, true);
    }

    public static void geRootKBCategories(ZDPortalCallback.KBCategoriesCallback callback, HashMap params) {
        run(new KBCategoriesRequest(getClient(), params, callback, callback));
    }

    public static void getKBCategoriesTree(ZDPortalCallback.KBCategoryCallback callback, String categoryId, HashMap params) {
        run(new KBCategoryRequest(getClient(), params, callback, callback, categoryId));
    }

    public static void getArticlesList(ZDPortalCallback.ArticlesCallback callback, HashMap params) {
        run(new KBArticlesRequest(getClient(), params, callback, false, callback));
    }

    public static void searchArticles(ZDPortalCallback.ArticlesCallback callback, HashMap params) {
        run(new KBArticlesRequest(getClient(), params, callback, true, callback));
    }

    public static void getArticleDetails(ZDPortalCallback.ArticleDetailsCallback callback, String articleId, String locale, HashMap params) {
        params.put("id", articleId);
        params.put("locale", locale);
        run(new ArticleDetailsRequest(getClient(), params, callback, callback));
    }

    public static void getArticleDetailsWithPermalink(ZDPortalCallback.ArticleDetailsCallback callback, HashMap params) {
        run(new ArticleDetailsRequest(getClient(), params, callback, callback));
    }

    public static void likeArticle(ZDPortalCallback.ArticleUpdateVoteCallback callback, String articleId, String locale, HashMap params) {
        run(new ArticleVoteRequest(getClient(), localeParams(params, locale), callback, articleId, "like", callback));
    }

    public static void dislikeArticle(ZDPortalCallback.ArticleUpdateVoteCallback callback, String articleId, String locale, HashMap params) {
        run(new ArticleVoteRequest(getClient(), localeParams(params, locale), callback, articleId, "dislike", callback));
    }

    public static void postFeedback(ZDPortalCallback.ArticleFeedbackCallback callback, String articleId, String locale, HashMap feedback, HashMap params) {
        run(new ArticleFeedbackRequest(getClient(), params, callback, articleId, locale, feedback, callback));
    }

    public static void getArticleAttachments(ZDPortalCallback.ArticleAttachmentsCallback callback, String articleId, HashMap params) {
        run(new ArticleAttachmentsTask(getClient(), params, callback, articleId, null, callback));
    }

    public static void downloadArticleAttachment(ZDPortalCallback.DownloadAttachmentCallback callback, String articleId, String attachmentId, String fileName, HashMap params) {
        run(new KBAttachmentDownloadRequest(getClient(), params, callback, articleId, attachmentId, fileName, callback));
    }

    public static HashMap localeParams(HashMap params, String locale) {
        HashMap result = params == null ? new HashMap() : params;
        result.put("locale", locale);
        return result;
    }
}
