/*
 * Fetches help-center preferences for the help-center id kept in the client's prefUtil. run lets
 * the base run go first. If error is set, it logs the error message through
 * ZohoDeskPortalSDK.Logger and returns. Otherwise it calls apiService.n with that id, params and
 * access token and enqueues the call with an HCPrefCallbackAdapter given this request.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import java.util.HashMap;

/**
 * Help Center Preferences Api Call Wrapper
 *
 */
public final class HelpCenterPrefRequest extends BaseRequest {

    public final ZDPortalCallback.HCPrefCallback hcPrefCallback;
    /**
     * Kept so run can read prefUtil when it executes, not when the request is built.
     */
    public final DeskApiClient client;

    public HelpCenterPrefRequest(DeskApiClient apiClient, HashMap params, ZDPortalCallback portalCallback, ZDPortalCallback.HCPrefCallback hcPrefCallback) {
        super(apiClient, params, portalCallback);
        this.client = apiClient;
        this.hcPrefCallback = hcPrefCallback;
    }

    @Override
    public final void run() {
        super.run();
        ZDPortalException error = this.error;
        if (error != null) {
            // Unlike the other requests, the error is only logged here; nothing in this method
            // passes it to hcPrefCallback.
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(error.getErrorMsg());
            return;
        }
        DeskApiClient.apiService.n(client.prefUtil.getHCId(), params, accessToken)
                .enqueue(new HCPrefCallbackAdapter(this));
    }
}
