/*
 * Handles the user setup reply: a wrapper with user details has them saved in the portal's
 * preferences before callback17 reports success, while a wrapper without details or a failed call
 * is logged and reported to callback17 as an exception.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.response.DeskUserProfileWrapper;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.api.util.c_2;

public final class SetUserResponseHandler extends c_2 {
    public final SetUserRequest request;

    public SetUserResponseHandler(SetUserRequest request) {
        this.request = request;
    }
    @Override
    public void onSuccess(Object object) {
        DeskUserProfileWrapper userDetailsWrapper = (DeskUserProfileWrapper) object;
        // The call can succeed without user details; the wrapper's message is then the only
        // information, and it becomes the exception text and the logged reason.
        if (userDetailsWrapper.getUserDetails() != null) {
            request.portal.prefUtil.setUserPref(userDetailsWrapper.getUserDetails());
            request.callback17.onUserSetSuccess();
        } else {
            ZDPortalException exception = new ZDPortalException(userDetailsWrapper.getMessage());
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Invalid user " + userDetailsWrapper.getMessage());
            request.callback17.onException(exception);
            // On an invalid user, the stored user is cleared.
            ZohoDeskAPIImpl.getInstance(request.portal.context).removeUser();
        }
    }

    @Override
    public void onFailure(ZDPortalException ZDPortalException) {
        // Logged here as well as passed on, so both the log and the caller see the failure
        // message.
        ZohoDeskPortalSDK.Logger.checkAndLogMessage(ZDPortalException.getMessage());
        request.callback17.onException(ZDPortalException);
    }
}
