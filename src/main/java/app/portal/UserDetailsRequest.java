/*
 * Sends a map of user details to the service as a JSON body and reports through callback7.
 */
package app.portal;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import java.util.HashMap;

public final class UserDetailsRequest extends BaseRequest {
    public final ZDPortalCallback.UserDetailsCallback callback7;
    public final HashMap params2;

    public UserDetailsRequest(DeskApiClient deskApiClient, ZDPortalCallback zDPortalCallback, HashMap hashMap, ZDPortalCallback.UserDetailsCallback userDetailsCallback) {
        // The base request gets null for its map; the details live in params2 until run turns them
        // into the body.
        super(deskApiClient, null, zDPortalCallback);
        this.params2 = hashMap;
        this.callback7 = userDetailsCallback;
    }

    @Override // app.portal.BaseRequest
    public final void run() {
        super.run();
        if (this.error != null) {
            // Unlike the other requests here, a set-up error is also passed to
            // Logger.checkAndLogMessage before returning.
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(this.error.getErrorMsg());
            return;
        }
        HashMap hashMap = this.params2;
        Gson gson = new Gson();
        // Round-trips through a JSON string to reach a JsonObject: a map {lang=en} becomes
        // {"lang":"en"}.
        JsonObject body = gson.fromJson(gson.toJson(hashMap), JsonObject.class);
        DeskApiClient.apiService.c(body, this.params, this.accessToken).enqueue(new UserDetailsCallbackAdapter(this));
    }
}
