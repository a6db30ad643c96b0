/*
 * Delivers the templates list to callback22: the success object is cast to an ArrayList and handed
 * over, and a failure's exception is forwarded unchanged.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.c_2;

import java.util.ArrayList;

public final class TemplatesListResponseHandler extends c_2 {
    public final TemplatesListRequest request;

    public TemplatesListResponseHandler(TemplatesListRequest request) {
        this.request = request;
    }

    @Override
    public void onSuccess(Object object) {
        // A non-null object that is not an ArrayList makes this cast throw ClassCastException.
        ArrayList templatesList = (ArrayList) object;

        request.callback22.onTemplatesListDownloaded(templatesList);
    }

    @Override
    public void onFailure(ZDPortalException ZDPortalException) {
        request.callback22.onException(ZDPortalException);
    }
}
