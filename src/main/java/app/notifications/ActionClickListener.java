/*
 * Routes a click to one of the notification adapter's three callbacks, picked by the action code
 * fixed at construction.
 */
package app.notifications;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final NotificationAdapter owner;

    @Override
    public final void onClick(View view) {
        int i = this.action;
        NotificationAdapter notificationAdapter = this.owner;
        // Code 0 runs the header callback and 1 the notification callback; every other value, not
        // just 2, falls through to the cancel callback.
        switch (i) {
            case 0:
                notificationAdapter.onHeaderClick.invoke();
                return;
            case 1:
                notificationAdapter.onNotiClick.invoke();
                return;
            default:
                notificationAdapter.onCancelClick.invoke();
                return;
        }
    }

    public ActionClickListener(NotificationAdapter notificationAdapter, int i) {
        this.action = i;
        this.owner = notificationAdapter;
    }
}
