/*
 * Requests an installation id asynchronously, with no params of its own passed to the base; on a
 * base-run error it logs the error message and stops, otherwise InstallationIdResponseHandler
 * reports to callback23.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

public final class InstallationIdRequest extends BaseRequest {


    public final ZDPortalCallback.InstallationIdCallback callback23;

    public InstallationIdRequest(DeskApiClient portal, ZDPortalCallback callback, ZDPortalCallback.InstallationIdCallback callback23) {
        super(portal, null, callback);
        this.callback23 = callback23;
    }

    @Override
    public void run() {
        super.run();
        if (error != null) {
            // Only this error path logs; callback23 is not told about the failure.
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(error.getErrorMsg());
            return;
        }
        DeskApiClient.apiService.v(params, accessToken).enqueue(new InstallationIdResponseHandler(this));
    }
}
