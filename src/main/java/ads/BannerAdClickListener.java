/*
 * Click handler for a remove-ads tap on a banner ad. It logs "event_ad_tap_remove_ads" with
 * location "remove_ads_banner_ad", then opens the billing feature explainer for the held activity.
 * The kind only changes the tag passed to the explainer: 0 passes "remove_ads_banner_ad", and any
 * other kind passes "remove_ads_native_banner_ad".
 */
package ads;

import reporting.ErrorReporter;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsTracker;

import app.subscription.BillingManager;

import java.util.HashMap;


import kotlin.jvm.internal.Intrinsics;

import analytics.Analytics;

public final class BannerAdClickListener implements View.OnClickListener {
    public final int kind;
    public final FragmentActivity fragment$delegate;

    public BannerAdClickListener(int i, FragmentActivity fragmentActivity) {
        this.kind = i;
        this.fragment$delegate = fragmentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentActivity activity = this.fragment$delegate;
        switch (this.kind) {
            case 0:
                try {
                    HashMap hashMap = new HashMap();
                    hashMap.put("location", "remove_ads_banner_ad");
                    Analytics trackerProvider = AnalyticsTracker.Companion;
                    AnalyticsTracker tracker = Analytics.getInstance();
                    // A null tracker skips the event, but the explainer below still opens.
                    if (tracker != null) {
                        tracker.logEvent("event_ad_tap_remove_ads", hashMap);
                    }
                } catch (Exception e) {
                    // Analytics failures are reported and swallowed so that the tap still reaches
                    // the billing screen.
                    ErrorReporter.getInstance().recordException(e);
                }
                BillingManager billingManager = BillingManager.instance;
                BillingManager.openFeatureExplainer(activity, "remove_ads_banner_ad");
                return;
            default:
                // Only this branch null-checks the activity; kind 0 passes it to the explainer
                // unchecked.
                Intrinsics.checkNotNullParameter(activity, "$mActivity");
                try {
                    HashMap hashMap2 = new HashMap();
                    // The analytics location stays "remove_ads_banner_ad" here, even though the
                    // explainer below gets the native-banner tag.
                    hashMap2.put("location", "remove_ads_banner_ad");
                    Analytics trackerProvider2 = AnalyticsTracker.Companion;
                    AnalyticsTracker tracker2 = Analytics.getInstance();
                    if (tracker2 != null) {
                        tracker2.logEvent("event_ad_tap_remove_ads", hashMap2);
                    }
                } catch (Exception e2) {
                    ErrorReporter.getInstance().recordException(e2);
                }
                BillingManager billingManager2 = BillingManager.instance;
                BillingManager.openFeatureExplainer(activity, "remove_ads_native_banner_ad");
                return;
        }
    }
}
