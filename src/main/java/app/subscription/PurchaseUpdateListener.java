/*
 * Turns the outcome of a purchase query into either purchase handling or an analytics event.
 * Response codes 0 (OK) and 7 (ITEM_ALREADY_OWNED) pass the returned purchases to
 * BillingManager.handlePurchases, with false and true as the third argument; 1 (USER_CANCELED)
 * logs a fixed cancel event; every other code logs an event named after the code and the openFrom
 * value. The final log line runs on every path.
 */
package app.subscription;

import analytics.Analytics;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import android.util.Log;

import billing.helper.BillingEnabledActivity;

import analytics.AnalyticsTracker;


import java.util.List;
import java.util.Locale;

public final class PurchaseUpdateListener implements PurchasesResponseListener {
    public final BillingEnabledActivity activity;
    /**
     * source is forwarded to handlePurchases and written into the debug log; it does not appear in
     * analytics event names.
     */
    public final String source;
    /**
     * openFrom is spliced into each error event name between the fixed prefix and the code suffix.
     */
    public final String openFrom;

    /**
     * All three values are fixed at construction, so one listener serves a single query context.
     */
    public PurchaseUpdateListener(BillingEnabledActivity billingEnabledActivity, String str, String str2) {
        this.activity = billingEnabledActivity;
        this.source = str;
        this.openFrom = str2;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        BillingEnabledActivity activity = this.activity;
        String str = this.source;
        Log.d(BillingManager.tag, "billingResult = " + billingResult.getResponseCode());
        // The code is read once and matched against the Play Billing response constants in the
        // chain below.
        int i = billingResult.getResponseCode();
        BillingManager billingManager = BillingManager.instance;
        if (i == 0) {
            // Code 0: purchases are handled with false as the third argument, and the list is
            // passed on as received.
            BillingManager.handlePurchases(activity, list, false, str);
            int requestCount = BillingEnabledActivity.REQUEST_COUNT;
            Log.d("BillingEnabledActivity", "onPurchasesUpdated: handlepurchases = called from updatesubsinbilling help " + str
                    + " .... " + System.currentTimeMillis() / 1000);
        } else if (1 == i) {
            Analytics analytics = AnalyticsTracker.Companion;
            AnalyticsTracker tracker = Analytics.getInstance();
            // Every analytics branch does nothing when getInstance returns null.
            if (tracker != null) {
                tracker.logEvent("feature_explainer_cancel", null);
            }
        } else if (-3 != i) {
            if (-2 == i) {
                Analytics analytics = AnalyticsTracker.Companion;
                AnalyticsTracker tracker = Analytics.getInstance();
                if (tracker != null) {
                    Locale locale = Locale.getDefault();
                    // Suffixes are lower-cased with the device's default locale. Example: openFrom
                    // "settings" and code -2 give
                    // event_subs_billing_response_code_settings_feature_not_supported.
                    String lowerCase = "_FEATURE_NOT_SUPPORTED".toLowerCase(locale);
                    tracker.logEvent("event_subs_billing_response_code_" + openFrom + lowerCase, null);
                }
            } else if (-1 == i) {
                Analytics analytics = AnalyticsTracker.Companion;
                AnalyticsTracker tracker = Analytics.getInstance();
                if (tracker != null) {
                    Locale locale = Locale.getDefault();
                    String lowerCase = "_SERVICE_DISCONNECTED".toLowerCase(locale);
                    tracker.logEvent("event_subs_billing_response_code_" + openFrom + lowerCase, null);
                }
            } else if (2 == i) {
                Analytics analytics = AnalyticsTracker.Companion;
                AnalyticsTracker tracker = Analytics.getInstance();
                if (tracker != null) {
                    Locale locale = Locale.getDefault();
                    String lowerCase = "_SERVICE_UNAVAILABLE".toLowerCase(locale);
                    tracker.logEvent("event_subs_billing_response_code_" + openFrom + lowerCase, null);
                }
            } else if (3 == i) {
                Analytics analytics = AnalyticsTracker.Companion;
                AnalyticsTracker tracker = Analytics.getInstance();
                if (tracker != null) {
                    Locale locale = Locale.getDefault();
                    String lowerCase = "_BILLING_UNAVAILABLE".toLowerCase(locale);
                    tracker.logEvent("event_subs_billing_response_code_" + openFrom + lowerCase, null);
                }
            } else if (4 == i) {
                Analytics analytics = AnalyticsTracker.Companion;
                AnalyticsTracker tracker = Analytics.getInstance();
                if (tracker != null) {
                    Locale locale = Locale.getDefault();
                    String lowerCase = "_ITEM_UNAVAILABLE".toLowerCase(locale);
                    tracker.logEvent("event_subs_billing_response_code_" + openFrom + lowerCase, null);
                }
            } else if (5 == i) {
                Analytics analytics = AnalyticsTracker.Companion;
                AnalyticsTracker tracker = Analytics.getInstance();
                if (tracker != null) {
                    Locale locale = Locale.getDefault();
                    String lowerCase = "_DEVELOPER_ERROR".toLowerCase(locale);
                    tracker.logEvent("event_subs_billing_response_code_" + openFrom + lowerCase, null);
                }
            } else if (6 == i) {
                Analytics analytics = AnalyticsTracker.Companion;
                AnalyticsTracker tracker = Analytics.getInstance();
                if (tracker != null) {
                    Locale locale = Locale.getDefault();
                    String lowerCase = "_ERROR".toLowerCase(locale);
                    tracker.logEvent("event_subs_billing_response_code_" + openFrom + lowerCase, null);
                }
            } else if (7 == i) {
                BillingManager.handlePurchases(activity, list, true, str);
                int requestCount = BillingEnabledActivity.REQUEST_COUNT;
                Log.d("BillingEnabledActivity", "onPurchasesUpdated: handlepurchases = called from updatesubsinbilling help " + str
                        + " .... " + System.currentTimeMillis() / 1000);
            } else if (8 == i) {
                Analytics analytics = AnalyticsTracker.Companion;
                AnalyticsTracker tracker = Analytics.getInstance();
                if (tracker != null) {
                    Locale locale = Locale.getDefault();
                    String lowerCase = "_ITEM_NOT_OWNED".toLowerCase(locale);
                    tracker.logEvent("event_subs_billing_response_code_" + openFrom + lowerCase, null);
                }
            } else {
                Analytics analytics = AnalyticsTracker.Companion;
                AnalyticsTracker tracker = Analytics.getInstance();
                if (tracker != null) {
                    Locale locale = Locale.getDefault();
                    String lowerCase = "_DEFAULT".toLowerCase(locale);
                    tracker.logEvent("event_subs_billing_response_code_" + openFrom + lowerCase, null);
                }
            }
        } else {
            Analytics analytics = AnalyticsTracker.Companion;
            AnalyticsTracker tracker = Analytics.getInstance();
            if (tracker != null) {
                Locale locale = Locale.getDefault();
                String lowerCase = "_SERVICE_TIMEOUT".toLowerCase(locale);
                tracker.logEvent("event_subs_billing_response_code_" + openFrom + lowerCase, null);
            }
        }
        // Logged after every branch, including both handlePurchases paths and all event paths.
        Log.d("BillingEnabledActivity", "onSubscriptionInfoAvailable");
    }
}
