/*
 * Sends the current user setup asynchronously with no params of its own passed to the base; it
 * adds an auto-provision flag, and SetUserResponseHandler later stores the user through portal.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

public final class SetUserRequest extends BaseRequest {

    public final DeskApiClient portal;

    public final ZDPortalCallback.SetUserCallback callback17;

    public SetUserRequest(DeskApiClient portal, ZDPortalCallback callback, ZDPortalCallback.SetUserCallback callback17) {
        super(portal, null, callback);
        this.portal = portal;
        this.callback17 = callback17;
    }


    @Override
    public void run() {
        super.run();
        // The flag is set before the error check, so it is in params even on runs that then stop
        // and only log.
        params.put("isAutoProvision", "true");
        if (error != null) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(error.getErrorMsg());
            return;
        }
        DeskApiClient.apiService.a(params, accessToken).enqueue(new SetUserResponseHandler(this));
    }
}
