/*
 * Reports a CommunityTopicDetailsRequest's finished call to its callback11: onFailure passes the
 * ZDPortalException to onException, and onSuccess casts the result to CommunityTopic and hands it
 * to onCommunityTopicDetailsDownloaded. A success object of another type would throw at the cast
 * instead of reaching the callback.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.api.util.c_2;

public final class CommunityTopicDetailsCallbackAdapter extends c_2 {
    public final CommunityTopicDetailsRequest request;

    public CommunityTopicDetailsCallbackAdapter(CommunityTopicDetailsRequest communityTopicDetailsRequest) {
        this.request = communityTopicDetailsRequest;
    }

    @Override // com.zoho.desk.asap.api.util.c_2
    public final void onFailure(ZDPortalException zDPortalException) {
        this.request.callback11.onException(zDPortalException);
    }

    @Override // com.zoho.desk.asap.api.util.c_2
    public final void onSuccess(Object obj) {
        this.request.callback11.onCommunityTopicDetailsDownloaded((CommunityTopic) obj);
    }
}
