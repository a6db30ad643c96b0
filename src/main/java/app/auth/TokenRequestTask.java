package app.auth;

import android.content.Context;
import android.os.AsyncTask;

import com.zoho.accounts.clientframework.IAMErrorCodes;

import app.proto.AccountsUrls;

import app.chat.model.ThemeUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.StateHolder;
import storage.TokenStore;
import ja.AppUtils;

/**
 * One task serves two jobs, chosen by mode. The callback and extra must have the types for that
 * mode, or the casts throw ClassCastException.
 */
public final class TokenRequestTask extends AsyncTask {

    // 0: exchange a user token for an OAuth token; any other value: revoke a token.
    public final int mode;
    public final AuthClient config;
    // TokenFetchListener in mode 0, LogoutListener otherwise.
    public final Object callback;
    // User token in mode 0, TokenStore otherwise.
    public final Object extra;

    // Set on the background thread and read in onPostExecute.
    private boolean revoked;
    private IAMErrorCodes fetchError;

    private String revokeToken(String[] strings) {
        try {
            String token = strings[0];
            // This runs on the background thread; the logout listener is called on the main
            // thread from onRevokePostExecute. An exception from the request or clearing the
            // store leads to onLogoutFailed.
            AuthClient.sendRequest(AccountsUrls.getBaseUrl(this.config.context) + "/revoke", "token=" + token, false);
            ((TokenStore) this.extra).save(null);
            this.revoked = true;
        } catch (Exception unused) {
            this.revoked = false;
        }
        // Revoke always returns null; onRevokePostExecute reports the outcome.
        return null;
    }

    private String fetchToken(Void[] voidArr) {
        String json = null;
        Context context = this.config.context;
        String userToken = (String) this.extra;
        AuthClient authClient = AuthClient.getInstance(context);
        // pathSegment, clientId and clientSecret are URL-encoded, while scopes and userToken are
        // inserted as they are.
        String pathSegment = AppUtils.urlEncode(authClient.pathSegment);
        String scopes = authClient.scopes;
        String clientId = AppUtils.urlEncode(authClient.clientId);
        String clientSecret = AppUtils.urlEncode(authClient.clientSecret);
        String url = ("/clientoauth/v2/" + pathSegment + "/mobile/remote/auth?scope=" + scopes + "&client_id=" + clientId + "&grant_type=client_mobile_sso&client_secret=" + clientSecret + "&user_token=" + userToken);
        // The request URL is the client's refreshToken value followed by this path.
        StateHolder obj = AuthClient.sendRequest(AuthClient.getInstance(context).refreshToken + url, null, true);
        try {
            JSONObject resObj = new JSONObject((String) obj.data);
            // Success needs both tokens. A response with neither token and no "error" key returns
            // null and is reported as a general error.
            if (resObj.has("access_token") && resObj.has("refresh_token")) {
                // Store the expiry as an absolute time in milliseconds.
                resObj.put("expires_in", Long.valueOf(resObj.getLong("expires_in") + System.currentTimeMillis()));
                // The saved JSON also records the requested scopes. Only the access token string
                // is returned.
                resObj.put("scopes", authClient.scopes);
                json = resObj.getString("access_token");
                new TokenStore(this.config.context).save(resObj.toString());
            } else if (resObj.has("error")) {
                IAMErrorCodes errorCode = AppUtils.parseErrorCode(resObj.getString("error"));
                this.fetchError = errorCode;
            }
        } catch (JSONException e) {
            // This covers a missing expires_in or an unparsable body. Any other exception,
            // including one thrown while saving, maps to NETWORK_ERROR. These failures are
            // reported on the main thread in onTokenFetchPostExecute.
            IAMErrorCodes errorCode = IAMErrorCodes.general_error;
            this.fetchError = errorCode;
        } catch (Exception e) {
            IAMErrorCodes errorCode = IAMErrorCodes.NETWORK_ERROR;
            this.fetchError = errorCode;
        }
        return json;
    }

    private void onTokenFetchPostExecute(String s) {
        super.onPostExecute(s);
        // A null result is reported as a failure with the code recorded during doInBackground.
        if (s != null) {
            ((TokenFetchListener) this.callback).onTokenFetchComplete(new TokenResult(s, -1L));
        } else {
            ((TokenFetchListener) this.callback).onTokenFetchFailed(this.fetchError != null ? this.fetchError : IAMErrorCodes.general_error);
        }
    }

    private void onRevokePostExecute(Object result) {
        super.onPostExecute(result);
        if (this.revoked) {
            ((LogoutListener) this.callback).onLogoutSuccess();
        } else {
            ((LogoutListener) this.callback).onLogoutFailed();
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (mode) {
            case 0: return fetchToken((Void[]) params);
            default: return revokeToken((String[]) params);
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (mode) {
            case 0: {
                onTokenFetchPostExecute((String) result);
                break;
            }
            default: {
                onRevokePostExecute(result);
                break;
            }
        }
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0: {
                super.onPreExecute();
                TokenFetchListener service = (TokenFetchListener) callback;
                // Runs on the main thread before the background request starts.
                service.onTokenFetchInitiated();
                break;
            }
            default: {
                super.onPreExecute();
                break;
            }
        }
    }

    public TokenRequestTask(AuthClient authClient, Object callback, Object extra, int mode) {
        this.mode = mode;
        this.config = authClient;
        this.callback = callback;
        this.extra = extra;
    }
}
