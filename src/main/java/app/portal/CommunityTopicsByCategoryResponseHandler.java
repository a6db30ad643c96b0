/*
 * Reports the topics request outcome to its callback27: the success object is cast to
 * DeskTopicsList and passed on, and a failure's exception is forwarded as received.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskTopicsList;
import com.zoho.desk.asap.api.util.c_2;

public final class CommunityTopicsByCategoryResponseHandler extends c_2 {
    public final CommunityTopicsByCategoryRequest request;

    public CommunityTopicsByCategoryResponseHandler(CommunityTopicsByCategoryRequest request) {
        this.request = request;
    }

    @Override
    public void onSuccess(Object object) {
        // Any non-null object of another type makes this cast throw ClassCastException; null
        // passes through to the callback as null.
        DeskTopicsList deskTopicsList = (DeskTopicsList) object;
        request.callback27.onCommunityTopicsDownloaded(deskTopicsList);
    }

    @Override
    public void onFailure(ZDPortalException ZDPortalException) {
        request.callback27.onException(ZDPortalException);
    }
}
