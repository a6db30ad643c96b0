/*
 * On a click, reports a dashboard MY_TICKETS_CLICK event through the held activity and then calls
 * its p method with 3.
 */
package app.ui2;

import android.view.View;

import com.zoho.desk.asap.activities.DeskMainActivity;
import com.zoho.desk.asap.common.utils.ZDeskEvents;

public final class MyTicketsClickListener implements View.OnClickListener {
    public final DeskMainActivity activity;

    public MyTicketsClickListener(DeskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.triggerAnEvent(ZDeskEvents.ScreenName.DASHBOARD, ZDeskEvents.Event.CLICK, null, ZDeskEvents.ActionName.MY_TICKETS_CLICK, null, null);
        this.activity.p(3);
    }
}
