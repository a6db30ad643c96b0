/*
 * Keeps one shared client and sends form POST requests for login tokens. getInstance holds a
 * single static instance and swaps in the latest Context. isLoggedIn checks whether stored token
 * data exists. revokeToken parses that stored data and hands its refresh token to a background
 * TokenRequestTask. The static chain postForm, sendRequest and send does a form-encoded POST with
 * HttpURLConnection and packs the status code, any IOException and the optional reply text into a
 * StateHolder. Callers such as the token-exchange worker therefore get a result object instead of
 * an exception.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.zoho.accounts.clientframework.ChromeTabActivity;

import util.CommonUtils;

import storage.TokenStore;
import app.util2.StateHolder;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class AuthClient {
     /**
      * The shared client returned by getInstance, created on its first call.
      */
     public static AuthClient instance;
     public static ChromeTabActivity chromeTabActivity;

     public Context context;
     public String pathSegment;
     public String scopes;
     public String clientId;
     public String clientSecret;
     /**
      * Read by the token-exchange worker, which stores it under the scopes key of the saved token
      * JSON.
      */
     public String accessToken;
     public String refreshToken;
     public String tokenType;

    public AuthClient(Context context) {
        this.context = context;
    }

    /**
     * Creates the client only on the first call. Later calls keep every existing field but replace
     * the Context, so the most recent caller's Context is used for preference and store lookups.
     */
    public static AuthClient getInstance(Context context) {
        if (instance == null) {
            instance = new AuthClient(context);
        } else {
            instance.context = context;
        }
        return instance;
    }

    public final boolean isLoggedIn() {
        // True when the preference file holds any entry under the token key. Its content is not
        // checked, so an empty or malformed entry still counts as logged in.
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("iamclilib.properties", Context.MODE_PRIVATE);
        String authInfo = sharedPreferences.getString("com.zoho.accounts.data", null);
        return authInfo != null;
    }

     public final void revokeToken(LogoutListener listener) {
        TokenStore tokenStore = new TokenStore(this.context);
        // When no token is stored, nothing is revoked and the listener gets no callback. The error
        // is logged only when CommonUtils.initialized is set.
        if (isLoggedIn()) {
            // Reads the token JSON from the preference file named by TokenStore and parses it with
            // AuthToken's JSON constructor. A parse failure leaves refreshToken null, and that
            // null is still passed on.
            SharedPreferences sharedPreferences = this.context.getSharedPreferences(tokenStore.preferencesName, Context.MODE_PRIVATE);
            String authInfo = sharedPreferences.getString("com.zoho.accounts.data", null);
            AuthToken authToken = new AuthToken(authInfo);
            // The task receives this client, the listener and the store, and execute hands it the
            // refresh token as its only argument.
            TokenRequestTask task = new TokenRequestTask(this, listener, tokenStore, 1);
            task.execute(authToken.refreshToken);
        } else if (CommonUtils.initialized) {
            Log.e("IAMClientSDK", "No user to revoke");
        }
    }

    /**
     * Posts body (form encoded; none when null) to url. The answer's status is the holder's type;
     * its text is read into data only when readBody is set. A failed connection gives status -1,
     * with the exception as extra and no data.
     */
    public static StateHolder sendRequest(String url, String body, boolean readBody) {
        try {
            return send(url, body, readBody);
        } catch (IOException e) {
            return new StateHolder(-1, e, null);
        }
    }

    /**
     * Does the request for sendRequest and lets IOException escape. On success the connection is
     * disconnected before the holder is returned.
     */
    static StateHolder send(String url, String body, boolean readBody) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // With a null body no output stream is opened and nothing is written.
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Sends the request and waits for the status line, which decides the stream to read and
        // becomes the holder's type.
        int code = connection.getResponseCode();
        String text = null;
        if (readBody) {
            // Status 400 and above is read from the error stream, so a 401 reply's body comes from
            // getErrorStream. If that stream is null, text becomes an empty string, not null.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                try {
                    for (int count; (count = in.read(buffer)) != -1; ) {
                        bytes.write(buffer, 0, count);
                    }
                } catch (IOException e) {
                    try {
                        in.close();
                    } finally {
                        connection.disconnect();
                    }
                    throw e;
                }
                in.close();
            }
            // The gathered bytes are decoded in one step, so a multibyte character split across
            // two 4096-byte reads is still decoded correctly.
            text = bytes.toString("UTF-8");
        }
        connection.disconnect();
        return new StateHolder(code, null, text);
    }

    /**
     * Same result as sendRequest; the token-exchange worker calls this name.
     */
    public static StateHolder postForm(String url, String body, boolean readBody) {
        return sendRequest(url, body, readBody);
    }
}
