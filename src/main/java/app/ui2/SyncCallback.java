/*
 * Reacts to the SDK's sync outcome by switching the activity's loading view. Success hides the
 * loading view, calls q with 0 and then o. An exception shows the loading view with its bar
 * hidden, calls q with 8 and posts a DispatchRunnable to the UI thread. serverHitNeeded shows the
 * loading view unless the initial fetch has already finished.
 */
package app.ui2;

import com.zoho.desk.asap.R;
import com.zoho.desk.asap.activities.DeskMainActivity;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;

public final class SyncCallback implements ZDPortalCallback.ASAPSyncCallback {
    public final DeskMainActivity activity;

    public SyncCallback(DeskMainActivity deskMainActivity) {
        this.activity = deskMainActivity;
    }

    @Override
    public final void onASAPSyncSuccess() {
        int loadingId = R.id.loading;
        DeskMainActivity deskMainActivity = this.activity;
        // Visibility 8 is View.GONE and 0 is View.VISIBLE, the same values passed to q.
        deskMainActivity.findViewById(loadingId).setVisibility(8);
        DeskMainActivity.q(deskMainActivity, 0);
        deskMainActivity.o();
    }

    @Override
    public final void onException(ZDPortalException zDPortalException) {
        int loadingId = R.id.loading;
        DeskMainActivity deskMainActivity = this.activity;
        deskMainActivity.findViewById(loadingId).setVisibility(0);
        deskMainActivity.findViewById(R.id.loading_bar).setVisibility(8);
        DeskMainActivity.q(deskMainActivity, 8);
        // The flag is true only for error code 101. Any other code passes false.
        deskMainActivity.runOnUiThread(new app.tasks.DispatchRunnable(3, deskMainActivity, zDPortalException.getErrorCode() == 101));
    }

    @Override
    public final void serverHitNeeded() {
        DeskMainActivity deskMainActivity = this.activity;
        // Once the initial fetch is done, a later server hit leaves the current screen as it is.
        if (deskMainActivity.s.isInitFetchDone()) {
            return;
        }
        deskMainActivity.findViewById(R.id.loading).setVisibility(0);
        DeskMainActivity.q(deskMainActivity, 8);
    }
}
