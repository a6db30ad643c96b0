/*
 * Fetches a DeskTopicsList asynchronously: when the base run leaves no error, it builds the call
 * from params and the access token, and CommunityTopicsResponseHandler reports through callback18.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.response.DeskTopicsList;

import java.util.HashMap;

import retrofit2.Call;

public final class CommunityTopicsRequest2 extends BaseRequest {

    public final ZDPortalCallback.CommunityTopicsCallback callback18;

    public CommunityTopicsRequest2(PortalInstance portal, HashMap params, ZDPortalCallback callback, ZDPortalCallback.CommunityTopicsCallback callback18) {
        super(portal, params, callback);

        this.callback18 = callback18;

    }

    @Override
    public void run() {
        super.run();
        // A base-run error stops here with no call enqueued and no callback18 invocation.
        if (error != null) {
            return;
        }
        Call<DeskTopicsList> call = DeskApiClient.apiService.l(params, accessToken);
        call.enqueue(new CommunityTopicsResponseHandler(this));
    }
}
