/*
 * Fetches community topics. run performs the inherited BaseRequest setup, then builds a call from
 * the inherited params and accessToken alone, and enqueues it with a CommunityTopicsAdapter
 * reporting to topicsCallback.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CommunityTopicsTask extends BaseRequest {

    public final ZDPortalCallback.CommunityTopicsCallback topicsCallback;

    public CommunityTopicsTask(PortalInstance instance, HashMap optionsHash, ZDPortalCallback serviceCallback, ZDPortalCallback.CommunityTopicsCallback topicsCallback) {
        super(instance, optionsHash, serviceCallback);
        this.topicsCallback = topicsCallback;
    }

    @Override
    final public void run() {
        super.run();

        // Setup set an error, so no call is made.
        if (error != null) {
            return;
        }
        DeskApiClient.apiService.i(params, accessToken).enqueue(new CommunityTopicsAdapter(this));
    }

}
