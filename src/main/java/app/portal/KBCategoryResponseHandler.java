/*
 * Reports the category lookup outcome to callback21: success casts the object to KBCategory and
 * delivers it, and failure forwards the exception unchanged.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBCategory;
import com.zoho.desk.asap.api.util.c_2;

public final class KBCategoryResponseHandler extends c_2 {
    public final KBCategoryRequest request;

    public KBCategoryResponseHandler(KBCategoryRequest request) {
        this.request = request;
    }

    @Override
    public void onSuccess(Object object) {
        // A non-null response of another type makes this cast throw ClassCastException.
        KBCategory kbCategory = (KBCategory) object;

        request.callback21.onKBCategoryDownloaded(kbCategory);
    }

    @Override
    public void onFailure(ZDPortalException ZDPortalException) {
        request.callback21.onException(ZDPortalException);
    }
}
