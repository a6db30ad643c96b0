/*
 * Lists community topics. Unlike the single-topic request it sends no id, only params and
 * accessToken, through the service's j method. run skips the call when BaseRequest.run leaves
 * error set, and otherwise enqueues CommunityTopicsCallbackAdapter, which reports to callback5.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CommunityTopicsRequest extends BaseRequest {
    public final ZDPortalCallback.CommunityTopicsCallback callback5;

    public CommunityTopicsRequest(PortalInstance portalInstance, HashMap hashMap, ZDPortalCallback zDPortalCallback, ZDPortalCallback.CommunityTopicsCallback communityTopicsCallback) {
        super(portalInstance, hashMap, zDPortalCallback);
        this.callback5 = communityTopicsCallback;
    }

    @Override // app.portal.BaseRequest
    public final void run() {
        super.run();
        if (this.error != null) {
            return;
        }
        DeskApiClient.apiService.j(this.params, this.accessToken).enqueue(new CommunityTopicsCallbackAdapter(this));
    }
}
