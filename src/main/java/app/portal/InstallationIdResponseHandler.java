/*
 * Delivers the installation id reply to callback23: the success object is cast to a HashMap and
 * handed over whole, and a failure forwards its exception.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.c_2;

import java.util.HashMap;

public final class InstallationIdResponseHandler extends c_2 {
    public final InstallationIdRequest request;

    public InstallationIdResponseHandler(InstallationIdRequest request) {
        this.request = request;
    }

    @Override
    public void onSuccess(Object object) {
        // Any non-null object that is not a HashMap makes this cast throw ClassCastException.
        HashMap map = (HashMap) object;
        request.callback23.onInstallationIdDownloaded(map);
    }

    @Override
    public void onFailure(ZDPortalException ZDPortalException) {
        request.callback23.onException(ZDPortalException);
    }
}
