/*
 * Task run later against a navigation activity, with its action chosen by variant. Variant 0
 * starts AddEditTicketActivity with an explicit intent built from the activity. Any other value
 * passes the activity to checkAndStartChat on the shared ZDPortalHomeUtil.
 */
package app.ui2;

import android.content.Intent;

import com.zoho.desk.asap.activities.DeskNavigationActivity;
import com.zoho.desk.asap.asap_tickets.activities.AddEditTicketActivity;
import com.zoho.desk.asap.utils.ZDPortalHomeUtil;

public final class NavActionRunnable implements Runnable {
    public final int variant;
    public final DeskNavigationActivity activity;

    public NavActionRunnable(DeskNavigationActivity deskNavigationActivity, int variant) {
        this.variant = variant;
        this.activity = deskNavigationActivity;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        DeskNavigationActivity deskNavigationActivity = this.activity;
        switch (variant) {
            case 0:
                // The activity is both the intent's context and the caller, so no new-task flag is
                // needed.
                deskNavigationActivity.startActivity(new Intent(deskNavigationActivity, AddEditTicketActivity.class));
                break;
            default:
                ZDPortalHomeUtil.getInstance().checkAndStartChat(deskNavigationActivity);
                break;
        }
    }
}
