/*
 * Fetches the community preference. run performs the inherited BaseRequest setup, then builds a
 * call from only the inherited params and accessToken, and enqueues it with an adapter reporting
 * to preferenceCallback.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CommunityPreferenceTask extends BaseRequest {

    public final ZDPortalCallback.CommunityPreferenceCallback preferenceCallback;

    public CommunityPreferenceTask(PortalInstance instance, HashMap optionsHash, ZDPortalCallback serviceCallback, ZDPortalCallback.CommunityPreferenceCallback preferenceCallback) {
        super(instance, optionsHash, serviceCallback);
        this.preferenceCallback = preferenceCallback;
    }

    @Override
    public final void run() {
        super.run();
        // An error from setup ends the run with no call made.
        if (error != null) {
            return;
        }
        DeskApiClient.apiService.h(params, accessToken).enqueue(new CommunityPreferenceAdapter(this));
    }
}
