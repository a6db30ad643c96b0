/*
 * Receives the Retrofit response of a successful request handled by NetworkCallback kind 0.
 */
package zoho.livechat.download;

import retrofit2.Response;

public interface SuccessCallback {

    void onSuccess(Response response);

}
