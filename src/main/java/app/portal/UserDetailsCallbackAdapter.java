/*
 * Reports a UserDetailsRequest's finished call to its callback7: onFailure forwards the
 * ZDPortalException to onException, and onSuccess casts the result to DeskUserProfile for
 * onUserDetailsSuccess. A success object of another type fails the cast before the callback runs.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskUserProfile;
import com.zoho.desk.asap.api.util.c_2;

public final class UserDetailsCallbackAdapter extends c_2 {
    public final UserDetailsRequest callback;

    public UserDetailsCallbackAdapter(UserDetailsRequest userDetailsRequest) {
        this.callback = userDetailsRequest;
    }

    @Override // com.zoho.desk.asap.api.util.c_2
    public final void onFailure(ZDPortalException zDPortalException) {
        this.callback.callback7.onException(zDPortalException);
    }

    @Override // com.zoho.desk.asap.api.util.c_2
    public final void onSuccess(Object obj) {
        this.callback.callback7.onUserDetailsSuccess((DeskUserProfile) obj);
    }
}
