/*
 * Reports a CommunityAddCommentRequest's finished call to its callback10. A failure's
 * ZDPortalException goes to onException. The success object is cast to CommunityTopicComment and
 * passed to onTopicCommentAdded, so the caller gets the created comment back. A success object of
 * another type would fail the cast.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopicComment;
import com.zoho.desk.asap.api.util.c_2;

public final class CommunityAddCommentCallbackAdapter extends c_2 {
    public final CommunityAddCommentRequest request;

    public CommunityAddCommentCallbackAdapter(CommunityAddCommentRequest communityAddCommentRequest) {
        this.request = communityAddCommentRequest;
    }

    @Override // com.zoho.desk.asap.api.util.c_2
    public final void onFailure(ZDPortalException zDPortalException) {
        this.request.callback10.onException(zDPortalException);
    }

    @Override // com.zoho.desk.asap.api.util.c_2
    public final void onSuccess(Object obj) {
        this.request.callback10.onTopicCommentAdded((CommunityTopicComment) obj);
    }
}
