package app.portal;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Adds a community topic, or updates one when a topic id is given.
 */
public final class CommunityAddTopicRequest extends BaseRequest {

    public final JsonObject topic;
    public final String topicId;
    public final ZDPortalCallback.CommunityAddTopicCallback callback32;

    public CommunityAddTopicRequest(PortalInstance instance, HashMap params, ZDPortalCallback callback, JsonObject topic, String topicId, ZDPortalCallback.CommunityAddTopicCallback callback32) {
        super(instance, params, callback);
        this.topic = topic;
        this.topicId = topicId;
        this.callback32 = callback32;
    }

    @Override
    public final void run() {
        super.run();
        if (error != null) {
            return;
        }
        (topicId == null ? DeskApiClient.apiService.d(topic, params, accessToken)
                : DeskApiClient.apiService.d(topic, topicId, params, accessToken))
                .enqueue(new TopicAddedResponseHandler(this));
    }
}
