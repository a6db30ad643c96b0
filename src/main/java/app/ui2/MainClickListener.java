/*
 * Click handler whose action is fixed by the variant given at construction. Variant 0 calls r on
 * the activity, and any other value opens live chat through ZDPortalLiveChat.show. Unlike the
 * other dashboard listeners, neither branch sends a click event.
 */
package app.ui2;

import android.view.View;

import com.zoho.desk.asap.activities.DeskMainActivity;
import com.zoho.desk.asap.livechat.ZDPortalLiveChat;

public final class MainClickListener implements View.OnClickListener {
    public final int variant;
    public final DeskMainActivity activity;

    public MainClickListener(DeskMainActivity deskMainActivity, int variant) {
        this.variant = variant;
        this.activity = deskMainActivity;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        DeskMainActivity deskMainActivity = this.activity;
        switch (variant) {
            case 0:
                int staticValue = DeskMainActivity.v;
                deskMainActivity.r();
                break;
            default:
                ZDPortalLiveChat.show(deskMainActivity);
                break;
        }
    }
}
