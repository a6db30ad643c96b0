/*
 * Casts a vote on one community topic asynchronously: topicId, params and the access token go into
 * the enqueued call, and TopicVoteResponseHandler reports the outcome through callback20.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CommunityVoteTopicRequest extends BaseRequest {
    public final String topicId;
    public final ZDPortalCallback.CommunityVoteTopicCallback callback20;

    public CommunityVoteTopicRequest(PortalInstance portal, HashMap params, ZDPortalCallback callback, String topicId, ZDPortalCallback.CommunityVoteTopicCallback callback20) {
        super(portal, params, callback);
        this.topicId = topicId;
        this.callback20 = callback20;
    }

    @Override
    public void run() {
        super.run();
        // When the base run records an error, no vote call is made and callback20 is not notified
        // from here.
        if (error != null) {
            return;
        }
        DeskApiClient.apiService.j(topicId, params, accessToken).enqueue(new TopicVoteResponseHandler(this));
    }
}
