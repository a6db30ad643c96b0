/*
 * Fetches a token for the service's account on a background thread and reports to the listener on
 * the main thread. A result with a token is reported as complete; otherwise the failure is
 * reported with the result's status. An exception during the fetch becomes a result with no token,
 * so it also ends on the failure path.
 */
package app.auth;

import android.os.AsyncTask;

import auth.UserAccount;
import firestore.tasks.DismissCallback;
import ja.AppUtils;

public final class TokenFetchTask extends AsyncTask<Void, Void, TokenResult> {

    public final DismissCallback service;
    public final TokenFetchListener callback;
    public final boolean forceRefresh;

    @Override
    public final TokenResult doInBackground(Void... voidArr) {
        TokenResult tokenResult;
        try {
            DismissCallback dismissCallback = this.service;
            tokenResult = dismissCallback.fetchToken((UserAccount) dismissCallback.account, this.forceRefresh);
        } catch (Exception exception) {
            exception.printStackTrace();
            // The error code is parsed from the exception message, and the null token sends
            // onPostExecute to onTokenFetchFailed.
            tokenResult = new TokenResult(null, 0L, AppUtils.parseErrorCode(exception.getMessage()));
        }
        return tokenResult;
    }

    @Override
    public final void onPostExecute(TokenResult tokenResult) {
        super.onPostExecute(tokenResult);
        if (tokenResult.token != null) {
            TokenFetchListener tokenFetchListener = this.callback;
            // With no listener the result is dropped.
            if (tokenFetchListener != null) {
                tokenFetchListener.onTokenFetchComplete(tokenResult);
            }
        } else {
            TokenFetchListener tokenFetchListener2 = this.callback;
            if (tokenFetchListener2 != null) {
                tokenFetchListener2.onTokenFetchFailed(tokenResult.status);
            }
        }
    }

    public TokenFetchTask(DismissCallback dismissCallback, TokenFetchListener tokenFetchListener) {
        this.service = dismissCallback;
        // This constructor fixes forceRefresh to false, so fetchToken is always passed false.
        this.forceRefresh = false;
        this.callback = tokenFetchListener;
    }
}
