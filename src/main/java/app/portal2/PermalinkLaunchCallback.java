/*
 * Opens a community item by permalink for the held activity once an ASAP sync succeeds, passing
 * along the permalink id and flag given to the constructor; sync exceptions and the server-hit
 * notice are ignored.
 */
package app.portal2;

import android.app.Activity;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.asap_community.ZDPortalCommunity;

public final class PermalinkLaunchCallback implements ZDPortalCallback.ASAPSyncCallback {
    public final Activity activity;
    public final String permalinkId;
    public final boolean openPermalink;

    public PermalinkLaunchCallback(Activity activity, String str, boolean z) {
        this.activity = activity;
        this.permalinkId = str;
        this.openPermalink = z;
    }

    @Override
    public final void onASAPSyncSuccess() {
        String str = this.permalinkId;
        Activity activity = this.activity;
        boolean z = this.openPermalink;
        ZDPortalCommunity.startWithPermalinkAfterCheck(activity, str, z, true);
    }

    @Override
    public final void onException(ZDPortalException zDPortalException) {
    }

    @Override
    public final void serverHitNeeded() {
    }
}
