/*
 * Reports a HelpCenterPrefRequest's finished call to its hcPrefCallback: onFailure forwards the
 * ZDPortalException to onException, and onSuccess casts the result to HCPreferences for
 * onHCPrefDownloaded. A success object of any other type throws at that cast.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.HCPreferences;
import com.zoho.desk.asap.api.util.c_2;

public final class HCPrefCallbackAdapter extends c_2 {
    public final HelpCenterPrefRequest request;

    public HCPrefCallbackAdapter(HelpCenterPrefRequest helpCenterPrefRequest) {
        this.request = helpCenterPrefRequest;
    }

    @Override // com.zoho.desk.asap.api.util.c_2
    public final void onFailure(ZDPortalException zDPortalException) {
        this.request.hcPrefCallback.onException(zDPortalException);
    }

    @Override // com.zoho.desk.asap.api.util.c_2
    public final void onSuccess(Object obj) {
        this.request.hcPrefCallback.onHCPrefDownloaded((HCPreferences) obj);
    }
}
