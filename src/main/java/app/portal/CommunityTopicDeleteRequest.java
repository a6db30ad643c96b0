/*
 * Deletes one community topic by id. run lets the base run go first and returns if error is set.
 * Otherwise it passes the topic id, params and access token to apiService.g and enqueues the call
 * with a CommunityTopicDeleteAdapter, which reports through deleteCallback.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalCallback.CommunityDeleteTopicCallback;

import java.util.HashMap;

/**
 * Deletes an existing community topic.
 *
 */
public final class CommunityTopicDeleteRequest extends BaseRequest {

    public final CommunityDeleteTopicCallback deleteCallback;
    public final String topicId;

    public CommunityTopicDeleteRequest(PortalInstance instance, HashMap params,
                                       ZDPortalCallback portalCallback, String topicId,
                                       CommunityDeleteTopicCallback deleteCallback) {
        super(instance, params, portalCallback);
        this.topicId = topicId;
        this.deleteCallback = deleteCallback;
    }

    @Override
    public final void run() {
        super.run();
        // A set error means SDK init or the token fetch failed, so no call is made.
        if (error != null) {
            return;
        }
        DeskApiClient.apiService.g(topicId, params, accessToken)
                .enqueue(new CommunityTopicDeleteAdapter(this));
    }
}
