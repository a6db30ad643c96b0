/*
 * Handles a click in an exit dialog shown from a DebugAdActivity. The only constructor sets
 * premium to true, which selects the go-premium branch: it logs the go-premium event and opens the
 * billing feature explainer tagged "exit_dialog_go_premium_pressed". The other branch logs a "no"
 * event keyed by the activity's simple class name and dismisses AdHelper's shared consentInfo
 * dialog if that dialog is showing.
 */
package ads;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsTracker;

import app.subscription.BillingManager;

import com.selrivio.ads_module.ads.DebugAdActivity;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import analytics.Analytics;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final boolean premium;
    public final FragmentActivity activity$delegate;

    public ExitDialogClickListener(DebugAdActivity debugAdActivity) {
        this.premium = true;
        this.activity$delegate = debugAdActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean goPremium = this.premium;
        FragmentActivity activity = this.activity$delegate;
        if (!goPremium) {
            HashMap hashMap = new HashMap();
            hashMap.put("activity", activity.getClass().getSimpleName());
            Analytics trackerProvider = AnalyticsTracker.Companion;
            AnalyticsTracker tracker = Analytics.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_app_exit_dialog_no", hashMap);
            }
            // The dialog is only dismissed while the host activity is alive; a destroyed host
            // leaves it untouched.
            if (!activity.isDestroyed()) {
                AdHelper adHelper = AdHelper.INSTANCE;
                try {
                    Dialog consentInfo = AdHelper.consentInfo;
                    // consentInfo is shared static state, so it is null-checked and tested for
                    // showing before being read again to dismiss.
                    if (consentInfo != null && consentInfo.isShowing()) {
                        Dialog consentInfo2 = AdHelper.consentInfo;
                        Intrinsics.checkNotNull(consentInfo2);
                        consentInfo2.dismiss();
                    }
                } catch (Exception e) {
                    // Failures while dismissing are ignored.
                }
            }
        } else {
            Analytics trackerProvider2 = AnalyticsTracker.Companion;
            AnalyticsTracker tracker2 = Analytics.getInstance();
            if (tracker2 != null) {
                // Unlike the "no" event, the go-premium event carries no parameter map.
                tracker2.logEvent("event_app_exit_dialog_go_premium", null);
            }
            BillingManager billingManager = BillingManager.instance;
            // The explainer opens even when no tracker exists.
            BillingManager.openFeatureExplainer(activity, "exit_dialog_go_premium_pressed");
        }
    }
}
