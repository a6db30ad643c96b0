/*
 * Edits a community comment like CommunityUpdateCommentRequest, but also carries a comment type.
 * run lets the base run go first and returns if error is set. Otherwise it passes the body, topic
 * id, comment id, comment type, params and access token to the six-argument apiService.a. The call
 * is enqueued with a CommunityCommentUpdateAdapter, which reads commentCallback from this request.
 */
package app.portal;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalCallback.CommunityUpdateCommentCallback;

import java.util.HashMap;

/**
 * Updates existing comment.
 *
 */
public final class CommunityUpdateCommentWithTypeRequest extends BaseRequest {

    public final CommunityUpdateCommentCallback commentCallback;

    public final JsonObject body;
    public final String topicId;
    public final String commentId;
    /**
     * The one field that separates this request from CommunityUpdateCommentRequest; it is passed
     * straight into the call.
     */
    public final String commentType;

    public CommunityUpdateCommentWithTypeRequest(PortalInstance instance, HashMap params,
                                                 ZDPortalCallback portalCallback, JsonObject body,
                                                 String topicId, String commentId,
                                                 String commentType,
                                                 CommunityUpdateCommentCallback commentCallback) {
        super(instance, params, portalCallback);
        this.body = body;
        this.topicId = topicId;
        this.commentId = commentId;
        this.commentType = commentType;
        this.commentCallback = commentCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (error != null) {
            return;
        }
        // The extra commentType argument selects the six-argument apiService.a rather than
        // apiService.b.
        DeskApiClient.apiService.a(body, topicId, commentId, commentType, params, accessToken)
                .enqueue(new CommunityCommentUpdateAdapter(this));
    }
}
