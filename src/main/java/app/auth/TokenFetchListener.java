/*
 * Callbacks for a token fetch: when it starts, a TokenResult on success, or an error code.
 */
package app.auth;

import com.zoho.accounts.clientframework.IAMErrorCodes;

public interface TokenFetchListener {
    void onTokenFetchInitiated();

    void onTokenFetchComplete(TokenResult result);

    void onTokenFetchFailed(IAMErrorCodes errorCode);
}
