/*
 * Receives SKU details for one product type, logs each entry's JSON, stores the list on
 * BillingManager as in-app or subscription details, saves it through saveSkuDetails, and then
 * tells the activity via onSKUDetailsAvailable. The billing result code is never checked, so
 * storing and notifying happen whatever the response.
 */
package app.subscription;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;
import android.widget.Toast;
import java.util.List;
import android.util.Log;

import billing.helper.BillingEnabledActivity;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Iterator;

public final class SkuDetailsListener implements SkuDetailsResponseListener {
    public final BillingEnabledActivity activity;
    public final String type;
    public final BillingManager owner;

    public SkuDetailsListener(BillingEnabledActivity billingEnabledActivity, String str, BillingManager billingManager) {
        this.activity = billingEnabledActivity;
        this.type = str;
        this.owner = billingManager;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List arrayList) {
        BillingEnabledActivity activity = this.activity;
        String str = this.type;
        // A null list shows a short toast but does not stop the steps below, so null is then
        // stored and saved.
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                StringBuilder sb = new StringBuilder("skuDetails = ");
                sb.append(((SkuDetails) it.next()).getOriginalJson());
                Log.d(BillingManager.tag, sb.toString());
            }
            Log.d(BillingManager.tag, "onSkuDetailsResponse: " + arrayList);
        } else {
            Toast.makeText(activity, "Could not get billing details", Toast.LENGTH_SHORT).show();
        }
        // Only the exact type "inapp" selects the in-app slot; any other type, such as "subs",
        // goes to the subscription slot.
        boolean isInApp = "inapp".equals(str);
        BillingManager billingManager = BillingManager.instance;
        if (isInApp) {
            BillingManager.inAppSkuDetails = arrayList;
            // The list must be an ArrayList or null for this cast to succeed.
            BillingManager.saveSkuDetails((ArrayList) arrayList);
        } else {
            BillingManager.subsSkuDetails = arrayList;
            BillingManager.saveSkuDetails((ArrayList) arrayList);
        }
        activity.onSKUDetailsAvailable();
    }
}
