/*
 * Fetches one community category by id. run performs the inherited BaseRequest setup, then builds
 * the call from categoryId with the inherited params and accessToken, and enqueues it with a
 * CommunityCategoryAdapter that reports to categoryCallback.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CommunityCategoryTask extends BaseRequest {

    public final String categoryId;
    public final ZDPortalCallback.CommunityCategoryCallback categoryCallback;

    public CommunityCategoryTask(PortalInstance instance, HashMap optionsHash, ZDPortalCallback serviceCallback, String categoryId, ZDPortalCallback.CommunityCategoryCallback categoryCallback) {
        super(instance, optionsHash, serviceCallback);
        this.categoryId = categoryId;
        this.categoryCallback = categoryCallback;
    }

    @Override
    final public void run() {
        super.run();

        // Setup left an error, so the run stops before any call.
        if (error != null) {
            return;
        }
        DeskApiClient.apiService.b(categoryId, params, accessToken).enqueue(new CommunityCategoryAdapter(this));
    }

}
