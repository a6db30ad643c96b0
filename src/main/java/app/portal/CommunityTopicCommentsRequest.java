/*
 * Fetches the comments of one community topic. run lets the base run go first and returns if error
 * is set. Otherwise it passes the topic id, params and access token to apiService.f and enqueues
 * the call with a CommunityTopicCommentsAdapter, which reports through commentsCallback.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalCallback.CommunityTopicCommentsCallback;

import java.util.HashMap;

/**
 * Retrieves the topic comments
 *
 */
public final class CommunityTopicCommentsRequest extends BaseRequest {

    public final String topicId;
    public final CommunityTopicCommentsCallback commentsCallback;

    public CommunityTopicCommentsRequest(PortalInstance instance, HashMap params,
                                  ZDPortalCallback portalCallback, String topicId,
                                  CommunityTopicCommentsCallback commentsCallback) {
        super(instance, params, portalCallback);
        this.topicId = topicId;
        this.commentsCallback = commentsCallback;
    }

    @Override
    public final void run() {
        super.run();
        // error comes from a failed SDK init or token fetch; in that case nothing is enqueued.
        if (error != null) {
            return;
        }
        DeskApiClient.apiService.f(topicId, params, accessToken)
                .enqueue(new CommunityTopicCommentsAdapter(this));
    }
}
