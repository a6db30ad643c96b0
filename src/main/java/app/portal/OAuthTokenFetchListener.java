/*
 * Resumes a pending request once an OAuth token fetch ends. On success it stores the token as the
 * request's access token and runs it. On failure it may mark the request with a 403 error, records
 * the portal id, logs the failure and runs the request anyway. Because every request's run returns
 * early when error is set, a failure marked here never reaches the network.
 */
package app.portal;

import android.text.TextUtils;

import com.zoho.accounts.clientframework.IAMErrorCodes;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import app.auth.TokenFetchListener;
import app.auth.TokenResult;

// Receives the result of an OAuth token fetch and runs the pending request
public final class OAuthTokenFetchListener implements TokenFetchListener {

    public final String portalId;
    public final boolean unauthenticated;
    public final BaseRequest request;

    public OAuthTokenFetchListener(BaseRequest request, boolean unauthenticated, String portalId) {
        this.request = request;
        this.unauthenticated = unauthenticated;
        this.portalId = portalId;
    }

    @Override
    public void onTokenFetchInitiated() {
        // Token Fetch started
    }

    @Override
    public void onTokenFetchComplete(TokenResult tokenResult) {
        // A null result or an empty token falls through silently, so the request is never run and
        // its callback never hears back.
        if (tokenResult != null) {
            String token = tokenResult.token;
            if (!TextUtils.isEmpty(token)) {
                // Stored with the "Zoho-oauthtoken " prefix, so requests pass it as is to
                // apiService.
                request.accessToken = "Zoho-oauthtoken " + token;
                request.run();
            }
        }
    }

    @Override
    public void onTokenFetchFailed(IAMErrorCodes error) {
        // Get OAuth Token failed due to an error
        if (unauthenticated) {
            request.error = new ZDPortalException(403, "Un Authenticated");
        }
        request.portalId = portalId;
        ZohoDeskPortalSDK.Logger.checkAndLogMessage(error.b());
        request.run();
    }
}
