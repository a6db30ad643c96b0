/*
 * On a click, reports a dashboard KB_CLICK event through the held activity and then calls its p
 * method with 0, the value the other dashboard listeners pair with their own events.
 */
package app.ui2;

import android.view.View;

import com.zoho.desk.asap.activities.DeskMainActivity;
import com.zoho.desk.asap.common.utils.ZDeskEvents;

public final class KbClickListener implements View.OnClickListener {
    public final DeskMainActivity activity;

    public KbClickListener(DeskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.triggerAnEvent(ZDeskEvents.ScreenName.DASHBOARD, ZDeskEvents.Event.CLICK, null, ZDeskEvents.ActionName.KB_CLICK, null, null);
        this.activity.p(0);
    }
}
