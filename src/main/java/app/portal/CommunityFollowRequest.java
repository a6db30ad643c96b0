/*
 * Follows or unfollows a community topic, chosen by the follow flag. run lets the base run go
 * first and stops if error is set. It then picks between two apiService calls that both take the
 * topic id, params and access token, and enqueues the chosen call with a FollowResponseHandler
 * given this request.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalCallback.CommunityFollowCallback;

import java.util.HashMap;

/**
 * Follows/unfollows a community topic.
 *
 */
public final class CommunityFollowRequest extends BaseRequest {

    public final boolean follow;
    public final CommunityFollowCallback followCallback;
    public final String topicId;

    public CommunityFollowRequest(PortalInstance instance, HashMap params,
                                  ZDPortalCallback portalCallback, boolean follow,
                                  String topicId, CommunityFollowCallback followCallback) {
        super(instance, params, portalCallback);
        this.follow = follow;
        this.topicId = topicId;
        this.followCallback = followCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (error != null) {
            return;
        }
        (!follow ? DeskApiClient.apiService.i(topicId, params, accessToken)
                : DeskApiClient.apiService.h(topicId, params, accessToken))
                .enqueue(new FollowResponseHandler(this));
    }
}
