package com.zoho.desk.asap.api;

import com.google.gson.JsonObject;

import java.util.HashMap;

import app.portal.BaseRequest;
import app.portal.CommentEditRequest;
import app.portal.CommunityAddCommentRequest;
import app.portal.CommunityAddCommentRequest2;
import app.portal.CommunityAddTopicRequest;
import app.portal.CommunityCategoriesRequest;
import app.portal.CommunityFollowRequest;
import app.portal.CommunityTopicDeleteRequest;
import app.portal.CommunityTopicCommentsRequest;
import app.portal.CommunityTopicDetailsRequest;
import app.portal.CommunityTopicsRequest2;
import app.portal.CommunityTopicsRequest;
import app.portal.CommunityTopicsByCategoryRequest;
import app.portal.CommunityTopicsSearchRequest;
import app.portal.CommunityVoteTopicRequest;
import app.portal.CommunityUpdateCommentRequest;
import app.portal.PortalInstance;

/**
 * The community calls; a signed-in user's token is sent along.
 */
public class ZDPortalCommunityAPI {

    public static PortalInstance getClient() {
        if (PortalInstance.instance == null) {
            PortalInstance.instance = new PortalInstance(ZohoDeskPortalSDK.instance.context);
        }
        return PortalInstance.instance;
    }

    public static void run(BaseRequest request, boolean authenticate) {
        getClient().checkAndRun(request, authenticate, true);
    }

    public static HashMap orEmpty(HashMap params) {
        return params == null ? new HashMap() : params;
    }

    public static void getCommunityCategories(ZDPortalCallback.CommunityCategoriesCallback callback, HashMap params) {
        run(new CommunityCategoriesRequest(getClient(), orEmpty(params), callback, callback), false);
    }

    /**
     * Follows the topic or category (unfollows it when follow is false).
     */
    public static void follow(ZDPortalCallback.CommunityFollowCallback callback, String id, boolean follow, HashMap params) {
        run(new CommunityFollowRequest(getClient(), orEmpty(params), callback, follow, id, callback), true);
    }

    public static void deleteTopic(ZDPortalCallback.CommunityDeleteTopicCallback callback, String topicId, HashMap params) {
        run(new CommunityTopicDeleteRequest(getClient(), orEmpty(params), callback, topicId, callback), true);
    }

    public static void getTopicDetails(ZDPortalCallback.CommunityTopicDetailsCallback callback, String topicId, HashMap params) {
        run(new CommunityTopicDetailsRequest(getClient(), orEmpty(params), callback, topicId, callback), true);
    }

    /** The signed-in user's own topics (with status DRAFT: the drafts). */
    public static void getMyTopics(ZDPortalCallback.CommunityTopicsCallback callback, HashMap params) {
        run(new CommunityTopicsRequest2(getClient(), orEmpty(params), callback, callback), true);
    }

    public static void addTopic(ZDPortalCallback.CommunityAddTopicCallback callback, JsonObject topic, HashMap params) {
        run(new CommunityAddTopicRequest(getClient(), orEmpty(params), callback, topic, null, callback), true);
    }

    public static void updateTopic(ZDPortalCallback.CommunityAddTopicCallback callback, String topicId, JsonObject topic, HashMap params) {
        run(new CommunityAddTopicRequest(getClient(), orEmpty(params), callback, topic, topicId, callback), true);
    }

    /** A comment on the topic, or with parentId a reply to that comment. */
    public static void addComment(ZDPortalCallback.CommunityAddCommentCallback callback, String topicId, String parentId, JsonObject comment, HashMap params) {
        if (parentId == null) {
            run(new CommunityAddCommentRequest(getClient(), orEmpty(params), callback, comment, topicId, callback), true);
        } else {
            run(new CommunityAddCommentRequest2(getClient(), orEmpty(params), callback, comment, topicId, parentId, callback), true);
        }
    }

    public static void updateComment(ZDPortalCallback.CommunityUpdateCommentCallback callback, String topicId, String commentId, JsonObject comment, HashMap params) {
        run(new CommunityUpdateCommentRequest(getClient(), orEmpty(params), callback, comment, topicId, commentId, callback), true);
    }

    /** The comments and replies of a topic, oldest first. */
    public static void getTopicComments(ZDPortalCallback.CommunityTopicCommentsCallback callback, String topicId, HashMap params) {
        run(new CommunityTopicCommentsRequest(getClient(), orEmpty(params), callback, topicId, callback), true);
    }

    /** The published topics a page at a time (from, limit), of a category when categoryId is given. */
    public static void getTopics(ZDPortalCallback.CommunityTopicsCallback callback, HashMap params) {
        if (orEmpty(params).get("categoryId") == null) {
            run(new CommunityTopicsRequest(getClient(), orEmpty(params), callback, callback), false);
        } else {
            run(new CommunityTopicsByCategoryRequest(getClient(), params, callback, callback), false);
        }
    }

    /** The topics whose subject has searchStr. */
    public static void searchTopics(ZDPortalCallback.CommunityTopicsCallback callback, HashMap params) {
        run(new CommunityTopicsSearchRequest(getClient(), orEmpty(params), callback, callback), false);
    }

    public static void voteTopic(ZDPortalCallback.CommunityVoteTopicCallback callback, String topicId, HashMap params) {
        run(new CommunityVoteTopicRequest(getClient(), orEmpty(params), callback, topicId, callback), true);
    }

    /** The user's comment on the topic, or with replyId the user's reply to the comment commentId. */
    public static void deleteComment(ZDPortalCallback.CommentDeleteCallback callback, String topicId, String commentId, String replyId, HashMap params) {
        run(new CommentEditRequest(getClient(), orEmpty(params), callback, callback, replyId, topicId, commentId), true);
    }
}
