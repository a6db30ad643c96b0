/*
 * Passes the template details reply to callback29: the success object is cast to a HashMap and
 * delivered whole, and failure forwards the exception as received.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.c_2;

import java.util.HashMap;

public final class TemplateDetailsResponseHandler extends c_2 {
    public final TemplateDetailsRequest request;

    public TemplateDetailsResponseHandler(TemplateDetailsRequest request) {
        this.request = request;
    }

    @Override
    public void onSuccess(Object object) {
        // A non-null object that is not a HashMap makes this cast throw ClassCastException.
        HashMap templatesDetailsMap = (HashMap) object;

        request.callback29.onTemplateDetailsDownloaded(templatesDetailsMap);
    }

    @Override
    public void onFailure(ZDPortalException ZDPortalException) {
        request.callback29.onException(ZDPortalException);
    }
}
