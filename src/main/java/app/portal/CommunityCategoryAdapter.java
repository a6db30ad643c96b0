/*
 * Relays a single community category response to the owning CommunityCategoryTask's
 * categoryCallback: success as a CommunityCategory, failure as the unchanged exception.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityCategory;
import com.zoho.desk.asap.api.util.c_2;

public final class CommunityCategoryAdapter extends c_2 {

    public final CommunityCategoryTask owner;

    public CommunityCategoryAdapter(CommunityCategoryTask owner) {
        this.owner = owner;
    }


    @Override
    public final void onSuccess(Object result) {
        // A result of another type throws ClassCastException here; null is forwarded as null.
        CommunityCategory category = (CommunityCategory) result;
        owner.categoryCallback.onCommunityCategoryDownloaded(category);
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        owner.categoryCallback.onException(exception);
    }
}
