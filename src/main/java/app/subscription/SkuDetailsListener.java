package app.subscription;

import android.util.Log;

import billing.helper.BillingEnabledActivity;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Iterator;

public final class SkuDetailsListener implements b4.t_2 {
    public final BillingEnabledActivity activity;
    public final String type;
    public final BillingManager owner;

    public SkuDetailsListener(BillingEnabledActivity billingEnabledActivity, String str, BillingManager billingManager) {
        this.activity = billingEnabledActivity;
        this.type = str;
        this.owner = billingManager;
    }

    @Override
    public final void c(b4.j_2 billingResult, ArrayList arrayList) {
        BillingEnabledActivity activity = this.activity;
        String str = this.type;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                StringBuilder sb = new StringBuilder("skuDetails = ");
                sb.append(((SkuDetails) it.next()).b());
                Log.d(BillingManager.tag, sb.toString());
            }
            Log.d(BillingManager.tag, "onSkuDetailsResponse: " + arrayList);
        } else {
            uj.a_2.a(activity, "Could not get billing details").show();
        }
        boolean isInApp = "inapp".equals(str);
        BillingManager billingManager = BillingManager.instance;
        if (isInApp) {
            BillingManager.inAppSkuDetails = arrayList;
            BillingManager.saveSkuDetails(arrayList);
        } else {
            BillingManager.subsSkuDetails = arrayList;
            BillingManager.saveSkuDetails(arrayList);
        }
        activity.onSkuDetailsAvailable();
    }
}
