/*
 * Runs after a purchase query and calls BillingManager.markEsignOneTime only when the response
 * code is 0 (OK) and at least one purchase came back; s logs a message under the tag "response".
 */
package app.subscription;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import android.util.Log;

import java.util.List;

public final class BillingLogListener implements PurchasesResponseListener {
    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        // An OK result with an empty list changes nothing.
        if (billingResult.getResponseCode() == 0 && !list.isEmpty()) {
            BillingManager billingManager = BillingManager.instance;
            BillingManager.markEsignOneTime();
        }
    }

    public void s(String str) {
        Log.i("response", str);
    }
}
