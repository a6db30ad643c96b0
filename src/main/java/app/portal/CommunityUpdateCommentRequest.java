/*
 * Edits a community comment given a ready JSON body, its topic id and its comment id. run lets the
 * base run go first and returns if error is set. Otherwise it passes the body, both ids, params
 * and access token to apiService.b. The call is enqueued with a
 * CommunityTopicCommentUpdateAdapter, which reports through commentCallback.
 */
package app.portal;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalCallback.CommunityUpdateCommentCallback;

import java.util.HashMap;

/**
 * Edits an existing community comment.
 *
 */
public final class CommunityUpdateCommentRequest extends BaseRequest {

    /**
     * Read by CommunityTopicCommentUpdateAdapter for both the updated comment and the exception.
     */
    public final CommunityUpdateCommentCallback commentCallback;

    public final JsonObject body;
    public final String topicId;
    public final String commentId;

    public CommunityUpdateCommentRequest(PortalInstance instance, HashMap params,
                                         ZDPortalCallback portalCallback, JsonObject body,
                                         String topicId, String commentId,
                                         CommunityUpdateCommentCallback commentCallback) {
        super(instance, params, portalCallback);
        this.body = body;
        this.topicId = topicId;
        this.commentId = commentId;
        this.commentCallback = commentCallback;
    }

    @Override
    public final void run() {
        super.run();
        // Stops here when a failed SDK init or token fetch has set error.
        if (error != null) {
            return;
        }
        DeskApiClient.apiService.b(body, topicId, commentId, params, accessToken)
                .enqueue(new CommunityTopicCommentUpdateAdapter(this));
    }
}
