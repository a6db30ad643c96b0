package app.tasks;

import android.view.View;
import android.widget.TextView;

import com.zoho.desk.asap.R;
import com.zoho.desk.asap.activities.DeskMainActivity;

/**
 * Work posted to the main thread; kind 3 shows the portal home's error, the no-network one when
 * flag is set, and its retry.
 */
public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final boolean flag;

    public DispatchRunnable(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                DeskMainActivity activity = (DeskMainActivity) target;
                TextView errorView = activity.findViewById(R.id.desk_home_error);
                errorView.setText(activity.getString(flag ? R.string.DeskPortal_Nonetwork_msg : R.string.DeskPortal_Errormsg_general));
                errorView.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.desk_home_retry).setVisibility(View.VISIBLE);
                break;
        }
    }
}
