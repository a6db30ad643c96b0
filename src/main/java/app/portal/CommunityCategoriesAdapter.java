/*
 * Relays a community categories response to the owning CommunityCategoriesRequest's callback26:
 * success as a CommunityCategoriesList, failure as the unchanged exception.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityCategoriesList;
import com.zoho.desk.asap.api.util.c_2;

public final class CommunityCategoriesAdapter extends c_2 {
    public final CommunityCategoriesRequest owner;

    public CommunityCategoriesAdapter(CommunityCategoriesRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object result) {
        // Any other result type throws ClassCastException here; a null result is passed on as
        // null.
        CommunityCategoriesList list = (CommunityCategoriesList) result;
        owner.callback26.onCommunityCategoriesDownloaded(list);
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        owner.callback26.onException(exception);
    }
}
