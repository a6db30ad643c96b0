/*
 * On a click, reports a dashboard COMMUNITY_CLICK event through the held activity and then calls
 * its p method with 1.
 */
package app.ui2;

import android.view.View;

import com.zoho.desk.asap.activities.DeskMainActivity;
import com.zoho.desk.asap.common.utils.ZDeskEvents;

public final class CommunityClickListener implements View.OnClickListener {
    public final DeskMainActivity activity;

    public CommunityClickListener(DeskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.triggerAnEvent(ZDeskEvents.ScreenName.DASHBOARD, ZDeskEvents.Event.CLICK, null, ZDeskEvents.ActionName.COMMUNITY_CLICK, null, null);
        // The event is sent before p runs, so it is recorded whatever p goes on to do.
        this.activity.p(1);
    }
}
