/*
 * Reports a CommunityTopicsRequest's finished call to its callback5: onFailure forwards the
 * ZDPortalException to onException, while onSuccess casts the result to DeskTopicsList and passes
 * it to onCommunityTopicsDownloaded. A success object of another type throws at that cast.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskTopicsList;
import com.zoho.desk.asap.api.util.c_2;

public final class CommunityTopicsCallbackAdapter extends c_2 {
    public final CommunityTopicsRequest callback;

    public CommunityTopicsCallbackAdapter(CommunityTopicsRequest communityTopicsRequest) {
        this.callback = communityTopicsRequest;
    }

    @Override // com.zoho.desk.asap.api.util.c_2
    public final void onFailure(ZDPortalException zDPortalException) {
        this.callback.callback5.onException(zDPortalException);
    }

    @Override // com.zoho.desk.asap.api.util.c_2
    public final void onSuccess(Object obj) {
        this.callback.callback5.onCommunityTopicsDownloaded((DeskTopicsList) obj);
    }
}
