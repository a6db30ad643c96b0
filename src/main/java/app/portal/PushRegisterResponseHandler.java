/*
 * Signals the push registration outcome on callback30: success ignores the response object, and
 * failure forwards the exception.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.c_2;

public final class PushRegisterResponseHandler extends c_2 {
    public final PushRegisterRequest request;

    public PushRegisterResponseHandler(PushRegisterRequest request) {
        this.request = request;
    }

    @Override
    public void onSuccess(Object object) {
        request.callback30.onPushRegistered();
    }

    @Override
    public void onFailure(ZDPortalException ZDPortalException) {
        request.callback30.onException(ZDPortalException);
    }
}
