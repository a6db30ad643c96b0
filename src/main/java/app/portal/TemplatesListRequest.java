/*
 * Loads the list of templates asynchronously: when the base run records no error it enqueues a
 * call from params and the access token, and TemplatesListResponseHandler reports to callback22.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TemplatesListRequest extends BaseRequest {
    public final ZDPortalCallback.TemplatesListCallback callback22;

    public TemplatesListRequest(PortalClient portal, HashMap params, ZDPortalCallback callback, ZDPortalCallback.TemplatesListCallback callback22) {
        super(portal, params, callback);
        this.callback22 = callback22;
    }

    @Override
    public void run() {
        super.run();
        if (error != null) {
            return;
        }
        DeskApiClient.apiService.r(params, accessToken).enqueue(new TemplatesListResponseHandler(this));
    }
}
