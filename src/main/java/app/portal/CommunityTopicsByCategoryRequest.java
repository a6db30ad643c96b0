/*
 * Fetches community topics as a DeskTopicsList: after the base run succeeds it enqueues the call,
 * and CommunityTopicsByCategoryResponseHandler forwards the list or the exception to callback27.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.response.DeskTopicsList;

import java.util.HashMap;

import retrofit2.Call;

public final class CommunityTopicsByCategoryRequest extends BaseRequest {

    public final ZDPortalCallback.CommunityTopicsCallback callback27;

    public CommunityTopicsByCategoryRequest(PortalInstance portal, HashMap params, ZDPortalCallback callback, ZDPortalCallback.CommunityTopicsCallback callback27) {
        super(portal, params, callback);

        this.callback27 = callback27;
    }

    @Override
    public void run() {
        super.run();
        // On a base-run error the handler is never created, so callback27 gets nothing from this
        // path.
        if (error != null) {
            return;
        }

        Call<DeskTopicsList> call = DeskApiClient.apiService.k(params, accessToken);

        call.enqueue(new CommunityTopicsByCategoryResponseHandler(this));
    }
}
