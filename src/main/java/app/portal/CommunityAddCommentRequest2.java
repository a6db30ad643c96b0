/*
 * Adds a comment to a community topic using a ready JSON body, the topic id and a parent id. run
 * defers to the base run and returns if error is set. Otherwise it passes the body, both ids,
 * params and access token to apiService.a. The call is enqueued with a CommunityAddCommentAdapter,
 * which reads commentCallback back from this request.
 */
package app.portal;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalCallback.CommunityAddCommentCallback;

import java.util.HashMap;

/**
 * Adds a new community comment.
 *
 */
public final class CommunityAddCommentRequest2 extends BaseRequest {

    public final JsonObject body;
    public final String topicId;
    public final String parentId;
    /**
     * Read by CommunityAddCommentAdapter to report the new comment or the exception, so it must be
     * set before run.
     */
    public final CommunityAddCommentCallback commentCallback;

    public CommunityAddCommentRequest2(PortalInstance instance, HashMap params,
                                       ZDPortalCallback portalCallback, JsonObject body,
                                       String topicId, String parentId,
                                       CommunityAddCommentCallback commentCallback) {
        super(instance, params, portalCallback);
        this.body = body;
        this.topicId = topicId;
        this.parentId = parentId;
        this.commentCallback = commentCallback;
    }

    @Override
    public final void run() {
        super.run();
        // Set by a failed SDK init or token fetch; skipping here keeps the call from being made.
        if (error != null) {
            return;
        }
        DeskApiClient.apiService.a(body, topicId, parentId, params, accessToken)
                .enqueue(new CommunityAddCommentAdapter(this));
    }
}
