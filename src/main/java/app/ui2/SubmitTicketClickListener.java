/*
 * On a click, reports a dashboard SUBMIT_TICKET_CLICK event through the held activity. It then
 * passes the activity to ZDPortalSubmitTicket.show, which it calls directly rather than through
 * the activity's p method.
 */
package app.ui2;

import android.view.View;

import com.zoho.desk.asap.activities.DeskMainActivity;
import com.zoho.desk.asap.asap_tickets.ZDPortalSubmitTicket;
import com.zoho.desk.asap.common.utils.ZDeskEvents;

public final class SubmitTicketClickListener implements View.OnClickListener {
    public final DeskMainActivity activity;

    public SubmitTicketClickListener(DeskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.triggerAnEvent(ZDeskEvents.ScreenName.DASHBOARD, ZDeskEvents.Event.CLICK, null, ZDeskEvents.ActionName.SUBMIT_TICKET_CLICK, null, null);
        ZDPortalSubmitTicket.show(this.activity);
    }
}
