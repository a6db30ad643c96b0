/*
 * Opens the community screen for the held activity once an ASAP sync succeeds; sync exceptions and
 * the server-hit notice are ignored.
 */
package app.portal2;

import android.app.Activity;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.asap_community.ZDPortalCommunity;

public final class CommunityLaunchCallback implements ZDPortalCallback.ASAPSyncCallback {
    public final Activity activity;

    public CommunityLaunchCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onASAPSyncSuccess() {
        ZDPortalCommunity.startCommunityAfterCheck(this.activity, true);
    }

    @Override
    public final void onException(ZDPortalException zDPortalException) {
    }

    @Override
    public final void serverHitNeeded() {
    }
}
