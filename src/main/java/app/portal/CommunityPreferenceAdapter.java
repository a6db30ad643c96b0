/*
 * Relays a community preference response to the owning CommunityPreferenceTask's
 * preferenceCallback: success as a CommunityPreference, failure as the unchanged exception.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityPreference;
import com.zoho.desk.asap.api.util.c_2;

public final class CommunityPreferenceAdapter extends c_2 {

    public final CommunityPreferenceTask owner;

    public CommunityPreferenceAdapter(CommunityPreferenceTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        owner.preferenceCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object result) {
        // Any other result type throws ClassCastException before the callback runs; a null result
        // is forwarded as null.
        CommunityPreference preference = (CommunityPreference) result;
        owner.preferenceCallback.onCommunityPreferenceDownloaded(preference);
    }
}
