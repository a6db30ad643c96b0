/*
 * Relays a KB categories response to the owning KBCategoriesRequest's categoriesCallback: success
 * as a KBCategoriesList, failure as the unchanged exception.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBCategoriesList;
import com.zoho.desk.asap.api.util.c_2;

public final class KbCategoriesAdapter extends c_2 {
    public final KBCategoriesRequest owner;

    public KbCategoriesAdapter(KBCategoriesRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object result) {
        // Another result type throws ClassCastException; a null result is forwarded as null.
        KBCategoriesList list = (KBCategoriesList) result;
        owner.categoriesCallback.onKBCategoriesDownloaded(list);
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        owner.categoriesCallback.onException(exception);
    }
}
