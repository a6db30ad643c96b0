/*
 * Relays a community topics response to the owning CommunityTopicsTask's topicsCallback: success
 * as a DeskTopicsList, failure as the unchanged exception.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskTopicsList;
import com.zoho.desk.asap.api.util.c_2;

public final class CommunityTopicsAdapter extends c_2 {

    public final CommunityTopicsTask owner;

    public CommunityTopicsAdapter(CommunityTopicsTask owner) {
        this.owner = owner;
    }


    @Override
    public final void onSuccess(Object result) {
        // Another result type throws ClassCastException; a null result reaches the callback as
        // null.
        DeskTopicsList list = (DeskTopicsList) result;
        owner.topicsCallback.onCommunityTopicsDownloaded(list);
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        owner.topicsCallback.onException(exception);
    }
}
