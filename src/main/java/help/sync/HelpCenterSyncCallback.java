/*
 * Callback for a Zoho Desk ASAP sync that opens the help center in the held activity once the sync
 * succeeds. A server-hit notice and a failed sync both do nothing, so no screen opens in either
 * case.
 */
package help.sync;

import android.app.Activity;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.kb.ZDPortalKB;

public final class HelpCenterSyncCallback implements ZDPortalCallback.ASAPSyncCallback {
    public final Activity activity;

    public HelpCenterSyncCallback(Activity activity) {
        this.activity = activity;
    }

    @Override // com.zoho.desk.asap.api.ZDPortalCallback.ASAPSyncCallback
    public void serverHitNeeded() {
    }

    @Override // com.zoho.desk.asap.api.ZDPortalCallback.ASAPSyncCallback
    public void onASAPSyncSuccess() {
        ZDPortalKB.startHelpCenterAfterCheck(this.activity, true);
    }

    /**
     * A failed sync is dropped here: the help center is not opened and the exception goes no
     * further.
     */
    @Override // com.zoho.desk.asap.api.ZDPortalCallback.ASAPSyncCallback
    public void onException(ZDPortalException zDPortalException) {
    }
}
