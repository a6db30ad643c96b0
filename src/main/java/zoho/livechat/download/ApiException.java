/*
 * Checked exception that carries the Retrofit response of a failed call, with no message.
 */
package zoho.livechat.download;

import retrofit2.Response;

public final class ApiException extends Exception {

    public final Response response;

    public ApiException(Response response) {
        this.response = response;
    }
}
