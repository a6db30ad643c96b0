/*
 * On a click, reports a dashboard LIVE_CHAT_CLICK event through the held activity. It then passes
 * the activity to checkAndStartChat on the shared ZDPortalHomeUtil instance, the same call
 * NavActionRunnable makes.
 */
package app.ui2;

import android.view.View;

import com.zoho.desk.asap.activities.DeskMainActivity;
import com.zoho.desk.asap.common.utils.ZDeskEvents;
import com.zoho.desk.asap.utils.ZDPortalHomeUtil;

public final class LiveChatClickListener implements View.OnClickListener {
    public final DeskMainActivity activity;

    public LiveChatClickListener(DeskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.triggerAnEvent(ZDeskEvents.ScreenName.DASHBOARD, ZDeskEvents.Event.CLICK, null, ZDeskEvents.ActionName.LIVE_CHAT_CLICK, null, null);
        ZDPortalHomeUtil.getInstance().checkAndStartChat(this.activity);
    }
}
