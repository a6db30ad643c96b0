/*
 * Hands the category details outcome to callback28: success casts the object to KBCategory and
 * delivers it, and failure forwards the exception as received.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBCategory;
import com.zoho.desk.asap.api.util.c_2;

public final class KBCategoryDetailsResponseHandler extends c_2 {
    public final KBCategoryDetailsRequest request;

    public KBCategoryDetailsResponseHandler(KBCategoryDetailsRequest request) {
        this.request = request;
    }

    @Override
    public void onSuccess(Object object) {
        // A non-null response of another type makes this cast throw ClassCastException.
        KBCategory category = (KBCategory) object;

        request.callback28.onKBCategoryDownloaded(category);
    }

    @Override
    public void onFailure(ZDPortalException ZDPortalException) {
        request.callback28.onException(ZDPortalException);
    }
}
