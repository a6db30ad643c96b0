package app.subscription;

import android.util.Log;

import billing.helper.BillingEnabledActivity;

import analytics.AnalyticsTracker;

import analytics.Analytics;

import java.util.ArrayList;

public final class BillingSetupListener implements b4.f_2 {
    public final BillingEnabledActivity activity;

    public BillingSetupListener(BillingEnabledActivity billingEnabledActivity) {
        this.activity = billingEnabledActivity;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        BillingManager billingManager = BillingManager.instance;
        Log.d(BillingManager.tag, "disconnected");
        BillingManager.billingReady = false;
    }

    @Override
    public final void onBillingSetupFinished(b4.j_2 billingResult) {
        BillingManager billingManager = BillingManager.instance;
        String str = BillingManager.tag;
        Log.d(str, "onBillingSetupFinished");
        int i = billingResult.a;
        if (i == 0) {
            Log.d(str, "initialized");
            BillingManager.billingReady = true;
            billingManager.queryProductDetails(this.activity, "subs", BillingManager.getProductIds());
            ArrayList arrayList = new ArrayList();
            arrayList.add("esignature_inapp_new");
            billingManager.queryProductDetails(this.activity, "inapp", arrayList);
            try {
                b4.d_2 billingClient = BillingManager.billingClient;
                billingClient.l("inapp", new BillingLogListener());
            } catch (Exception ex) {
                android.support.v4.media.session.a_2.t(ex, kb.e_2.a());
            }
        } else if (1 == i) {
            Analytics analytics = AnalyticsTracker.Companion;
            AnalyticsTracker tracker = Analytics.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_app_user_cancelled_subscription_flow", null);
            }
        } else {
            Log.d(str, "status = " + billingResult.b);
        }
    }
}
