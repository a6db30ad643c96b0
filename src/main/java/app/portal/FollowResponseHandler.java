/*
 * Reports a follow request's outcome through its followCallback: success ignores the response
 * object and signals success, while failure passes the exception along.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.c_2;

public final class FollowResponseHandler extends c_2 {
    public final CommunityFollowRequest request;

    public FollowResponseHandler(CommunityFollowRequest request) {
        this.request = request;
    }

    @Override
    public void onSuccess(Object object) {
        request.followCallback.onFollowSuccess();
    }

    @Override
    public void onFailure(ZDPortalException ZDPortalException) {
        request.followCallback.onException(ZDPortalException);
    }
}
