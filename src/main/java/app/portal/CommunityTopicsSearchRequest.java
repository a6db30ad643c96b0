/*
 * Searches community topics asynchronously: after a base run with no error it enqueues a call from
 * params and the access token, and CommunityTopicsSearchResponseHandler delivers the
 * DeskTopicsList or the exception to callback24.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CommunityTopicsSearchRequest extends BaseRequest {

    public final ZDPortalCallback.CommunityTopicsCallback callback24;

    public CommunityTopicsSearchRequest(PortalInstance portal, HashMap params, ZDPortalCallback callback, ZDPortalCallback.CommunityTopicsCallback callback24) {
        super(portal, params, callback);

        this.callback24 = callback24;
    }

    @Override
    public void run() {
        super.run();
        if (error != null) {
            return;
        }
        DeskApiClient.apiService.m(params, accessToken).enqueue(new CommunityTopicsSearchResponseHandler(this));
    }
}
