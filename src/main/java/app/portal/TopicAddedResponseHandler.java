/*
 * Reports a new community topic to the add request's callback32: success casts the object to
 * CommunityTopic and delivers it, and failure forwards the exception unchanged.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.api.util.c_2;

public final class TopicAddedResponseHandler extends c_2 {
    public final CommunityAddTopicRequest request;

    public TopicAddedResponseHandler(CommunityAddTopicRequest request) {
        this.request = request;
    }

    @Override
    public void onSuccess(Object object) {
        // A non-null object of another type makes this cast throw ClassCastException.
        CommunityTopic communityTopic = (CommunityTopic) object;

        request.callback32.onTopicAdded(communityTopic);
    }

    @Override
    public void onFailure(ZDPortalException ZDPortalException) {
        request.callback32.onException(ZDPortalException);
    }
}
