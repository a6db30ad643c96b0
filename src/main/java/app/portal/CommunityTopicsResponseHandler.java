/*
 * Sends the topics result to the request's callback18: success casts the object to DeskTopicsList
 * before passing it on, and failure hands over the exception untouched.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskTopicsList;
import com.zoho.desk.asap.api.util.c_2;

public final class CommunityTopicsResponseHandler extends c_2 {
    public final CommunityTopicsRequest2 request;

    public CommunityTopicsResponseHandler(CommunityTopicsRequest2 request) {
        this.request = request;
    }

    @Override
    public void onSuccess(Object object) {
        // A non-null response of another type makes this cast throw ClassCastException before
        // callback18 is reached.
        DeskTopicsList deskTopicsList = (DeskTopicsList) object;
        request.callback18.onCommunityTopicsDownloaded(deskTopicsList);
    }

    @Override
    public void onFailure(ZDPortalException ZDPortalException) {
        request.callback18.onException(ZDPortalException);
    }
}
