package app.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.zoho.accounts.clientframework.ChromeTabActivity;

import util.CommonUtils;

import storage.TokenStore;

/**
 * Process-wide holder of the client; the static instance is shared by every caller.
 */
public final class AuthClient {
     public static AuthClient instance;
     public static ChromeTabActivity chromeTabActivity;

     public Context context;
     public String scopes;
     public String clientId;
     public String clientSecret;
     public String accessToken;
     public String refreshToken;
     public String tokenType;

    public AuthClient(Context context) {
        this.context = context;
    }

    /**
     * Creates the instance once; later calls only replace its context, so the latest caller's
     * context is used everywhere.
     */
    public static AuthClient getInstance(Context context) {
        if (instance == null) {
            instance = new AuthClient(context);
        } else {
            instance.context = context;
        }
        return instance;
    }

    /**
     * Logged in means the stored data key exists; its content is not checked.
     */
    public final boolean isLoggedIn() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("iamclilib.properties", Context.MODE_PRIVATE);
        String authInfo = sharedPreferences.getString("com.zoho.accounts.data", null);
        return authInfo != null;
    }

     /**
      * Revokes using the stored refresh token through a TokenRequestTask; with no stored data the
      * listener is never called.
      */
     public final void revokeToken(LogoutListener listener) {
        TokenStore tokenStore = new TokenStore(this.context);
        if (isLoggedIn()) {
            SharedPreferences sharedPreferences = this.context.getSharedPreferences(tokenStore.preferencesName, Context.MODE_PRIVATE);
            String authInfo = sharedPreferences.getString("com.zoho.accounts.data", null);
            AuthToken authToken = new AuthToken(authInfo);
            TokenRequestTask task = new TokenRequestTask(this, listener, tokenStore, 1);
            task.execute(authToken.refreshToken);
        } else if (CommonUtils.initialized) {
            Log.e("IAMClientSDK", "No user to revoke");
        }
    }
}
