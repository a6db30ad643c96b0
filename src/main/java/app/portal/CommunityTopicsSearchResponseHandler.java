/*
 * Hands the topic search outcome to callback24: success casts the object to DeskTopicsList and
 * delivers it, and failure forwards the exception without change.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskTopicsList;
import com.zoho.desk.asap.api.util.c_2;

public final class CommunityTopicsSearchResponseHandler extends c_2 {
    public final CommunityTopicsSearchRequest request;

    public CommunityTopicsSearchResponseHandler(CommunityTopicsSearchRequest request) {
        this.request = request;
    }

    @Override
    public void onSuccess(Object object) {
        // A non-null response of another type makes this cast throw ClassCastException, so
        // callback24 is then never called.
        DeskTopicsList deskTopicsList = (DeskTopicsList) object;
        request.callback24.onCommunityTopicsDownloaded(deskTopicsList);
    }

    @Override
    public void onFailure(ZDPortalException ZDPortalException) {
        request.callback24.onException(ZDPortalException);
    }
}
