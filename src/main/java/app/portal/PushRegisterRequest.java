/*
 * Registers or unregisters for push notifications asynchronously, choosing the API call by the
 * enabled flag; on a base-run error it logs the message and stops, otherwise
 * PushRegisterResponseHandler reports to callback30.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;

public final class PushRegisterRequest extends BaseRequest {

    public final ZDPortalCallback.PushRegisterCallback callback30;

    public final boolean enabled;

    public PushRegisterRequest(DeskApiClient portal, HashMap params, ZDPortalCallback callback, boolean enabled, ZDPortalCallback.PushRegisterCallback callback30) {
        super(portal, params, callback);
        this.enabled = enabled;
        this.callback30 = callback30;
    }

    @Override
    public void run() {
        super.run();

        if (error != null) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(error.getErrorMsg());
            return;
        }

        // Only the literal prefix is removed, so an accessToken of "Zoho-oauthtoken abc" puts
        // "abc" under authtoken, while the full prefixed token is still sent as the separate
        // argument.
        String authToken = accessToken.replace("Zoho-oauthtoken ", "");
        params.put("authtoken", authToken);
        Call<ResponseBody> registerCall;
        // True uses the call given true, false uses the other call given false; both get the same
        // params, including authtoken.
        if (enabled) {
            registerCall = DeskApiClient.apiService.b(params, true, accessToken);
        } else {
            registerCall = DeskApiClient.apiService.c(params, false, accessToken);
        }
        registerCall.enqueue(new PushRegisterResponseHandler(this));
    }
}
