/*
 * Fetches one community topic by id and reports through callback11. run calls BaseRequest.run
 * first and returns at once if that left error set. Otherwise topicId, params and accessToken go
 * to the service's three-argument e method, enqueued with CommunityTopicDetailsCallbackAdapter.
 * Both fields are final and set once in the constructor.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CommunityTopicDetailsRequest extends BaseRequest {
    public final ZDPortalCallback.CommunityTopicDetailsCallback callback11;
    public final String topicId;

    public CommunityTopicDetailsRequest(PortalInstance portalInstance, HashMap hashMap, ZDPortalCallback zDPortalCallback, String str, ZDPortalCallback.CommunityTopicDetailsCallback communityTopicDetailsCallback) {
        super(portalInstance, hashMap, zDPortalCallback);
        this.topicId = str;
        this.callback11 = communityTopicDetailsCallback;
    }

    @Override // app.portal.BaseRequest
    public final void run() {
        super.run();
        if (this.error != null) {
            return;
        }
        com.zoho.desk.asap.api.b_2 service = DeskApiClient.apiService;
        service.e(this.topicId, this.params, this.accessToken).enqueue(new CommunityTopicDetailsCallbackAdapter(this));
    }
}
