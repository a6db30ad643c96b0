/*
 * Callback for a Zoho Desk ASAP sync that, on success, opens the knowledge base at a stored
 * permalink in the held activity. The activity, permalink and help-center flag are fixed at
 * construction and read only when the sync succeeds; a server-hit notice and an exception are both
 * ignored.
 */
package help.sync;

import android.app.Activity;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.kb.ZDPortalKB;

public final class KbPermalinkSyncCallback implements ZDPortalCallback.ASAPSyncCallback {
    public final Activity activity;
    public final String permalink;
    public final boolean showHelpCenter;

    /**
     * The arguments map in order: str becomes permalink and z becomes showHelpCenter.
     */
    public KbPermalinkSyncCallback(Activity activity, String str, boolean z) {
        this.activity = activity;
        this.permalink = str;
        this.showHelpCenter = z;
    }

    @Override // com.zoho.desk.asap.api.ZDPortalCallback.ASAPSyncCallback
    public void serverHitNeeded() {
    }

    @Override // com.zoho.desk.asap.api.ZDPortalCallback.ASAPSyncCallback
    public void onASAPSyncSuccess() {
        // Passes the stored permalink and flag through, with true as the last argument, as the
        // help-center callback does.
        ZDPortalKB.startKBWithPermalinkAfterCheck(this.activity, this.permalink, this.showHelpCenter, true);
    }

    @Override // com.zoho.desk.asap.api.ZDPortalCallback.ASAPSyncCallback
    public void onException(ZDPortalException zDPortalException) {
    }
}
