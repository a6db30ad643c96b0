/*
 * Loads community categories asynchronously: when the base run records no error, it enqueues a
 * call built from params and the access token, and a CommunityCategoriesAdapter holding this
 * request handles the reply.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CommunityCategoriesRequest extends BaseRequest {

    public final ZDPortalCallback.CommunityCategoriesCallback callback26;

    public CommunityCategoriesRequest(PortalInstance portal, HashMap params, ZDPortalCallback callback, ZDPortalCallback.CommunityCategoriesCallback callback26) {
        super(portal, params, callback);
        this.callback26 = callback26;
    }

    @Override
    public void run() {
        super.run();
        if (error != null) {
            return;
        }
        DeskApiClient.apiService.f(params, accessToken).enqueue(new CommunityCategoriesAdapter(this));
    }
}
