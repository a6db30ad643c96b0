/*
 * Reacts to the Play Billing connection: on disconnect it clears BillingManager.billingReady, and
 * on a successful setup it sets the flag, requests product details for subscriptions and for the
 * single one-time product, then queries owned one-time purchases with a BillingLogListener. A
 * user-cancel result is reported to analytics, and other failures are only logged.
 */
package app.subscription;

import analytics.Analytics;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import reporting.ErrorReporter;
import android.util.Log;

import billing.helper.BillingEnabledActivity;

import analytics.AnalyticsTracker;


import java.util.ArrayList;

public final class BillingSetupListener implements BillingClientStateListener {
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
    public final void onBillingSetupFinished(BillingResult billingResult) {
        BillingManager billingManager = BillingManager.instance;
        String str = BillingManager.tag;
        Log.d(str, "onBillingSetupFinished");
        int i = billingResult.getResponseCode();
        // Code 0 is OK; the ready flag is set first, then the two detail queries and the purchase
        // query are sent, each answered asynchronously by the library.
        if (i == 0) {
            Log.d(str, "initialized");
            BillingManager.billingReady = true;
            billingManager.queryProductDetails(this.activity, "subs", BillingManager.getProductIds());
            ArrayList arrayList = new ArrayList();
            arrayList.add("esignature_inapp_new");
            billingManager.queryProductDetails(this.activity, "inapp", arrayList);
            try {
                BillingClient billingClient = BillingManager.billingClient;
                billingClient.queryPurchasesAsync("inapp", new BillingLogListener());
            } catch (Exception ex) {
                ErrorReporter.getInstance().recordException(ex);
            }
        } else if (1 == i) {
            Analytics analytics = AnalyticsTracker.Companion;
            AnalyticsTracker tracker = Analytics.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_app_user_cancelled_subscription_flow", null);
            }
        } else {
            Log.d(str, "status = " + billingResult.getDebugMessage());
        }
    }
}
