/*
 * One click listener class for several ProActivity buttons, with action choosing the response: 0
 * closes the activity, 1 starts a purchase for the selected plan, 2 and 3 pass a privacy or terms
 * address to com.bumptech.glide.d_2.I, and any other value opens the app's store listing. Apart
 * from action 0 and a missing plan in action 1, each path records an analytics event after its
 * work.
 */
package app.billing;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.subscription.BillingManager;
import billing.pro.ProActivity;
import com.selrivio.utilities.R;
import reporting.ErrorReporter;
import qd.r_2;

import java.util.HashMap;

public final class ProClickListener implements View.OnClickListener {
    public final int action;
    public final ProActivity activity;
    public ProClickListener(ProActivity proActivity, int i) {
        super();
        this.action = i;
        this.activity = proActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ProActivity activity = this.activity;
        switch (action) {
            case 0:
                boolean z = ProActivity.isDark;
                r_2.r(activity, "this$0");
                activity.finish();
                break;
            case 1:
                boolean z1 = ProActivity.isDark;
                r_2.r(activity, "this$0");
                // The plan is read once here and again for the event map; a null plan makes the
                // click do nothing, with no event and no purchase.
                String str = (String) activity.planLiveData.d();
                if (str != null) {
                    HashMap hashMap = new HashMap();
                    // isBilledYearly is always recorded as the string false, whatever plan is
                    // chosen.
                    hashMap.put("isBilledYearly", String.valueOf(false));
                    hashMap.put("productId", String.valueOf(activity.planLiveData.d()));
                    ProActivity.trackEvent("event_app_subscribe_button_pressed", hashMap);
                    BillingManager billingManager = BillingManager.instance;
                    // The purchase flow receives the plan id read above and the activity's
                    // openedFrom value.
                    BillingManager.launchPurchaseFlow(activity, str, activity.openedFrom);
                    break;
                }
                break;
            case 2:
                boolean z2 = ProActivity.isDark;
                r_2.r(activity, "this$0");
                int i2 = com.bumptech.glide.d_2.t;
                com.bumptech.glide.d_2.I(activity, activity.getResources().getString(R.string.privacy_policy_url));
                ProActivity.trackEvent("event_app_privacy_policy_pressed", null);
                break;
            case 3:
                boolean z3 = ProActivity.isDark;
                r_2.r(activity, "this$0");
                com.bumptech.glide.d_2.I(activity, "https://publisher.example/terms-conditions");
                ProActivity.trackEvent("event_app_terms_and_condition_pressed", null);
                break;
            default:
                boolean z4 = ProActivity.isDark;
                r_2.r(activity, "this$0");
                String packageName = activity.getPackageName();
                int i3 = com.bumptech.glide.d_2.t;
                try {
                    // The store link is built from the running app's package name; 268435456 is
                    // FLAG_ACTIVITY_NEW_TASK.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=".concat(packageName)));
                    intent.addFlags(268435456);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // no store app installed, fall back to the web store page
                    ErrorReporter.getInstance().log(e.getMessage());
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=".concat(packageName))));
                }
                // Recorded after either the store intent or the web fallback has been started.
                ProActivity.trackEvent("event_app_restore_purchase_pressed", null);
                break;
        }
    }
}
