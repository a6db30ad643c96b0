package com.zoho.desk.asap.api;

import java.util.HashMap;

import app.portal.BaseRequest;
import app.portal.CommunityCategoriesRequest;
import app.portal.CommunityFollowRequest;
import app.portal.CommunityTopicDeleteRequest;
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
}
