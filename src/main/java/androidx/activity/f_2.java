package androidx.activity;

import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;

import com.selrivio.ads_module.R;
import com.selrivio.ads_module.billing.pro.legacy.ProActivityLegacy;

import app.subscription.BillingManager;
import app.ui3.AdUnitsFragment;

/**
 * A runnable the screens post to their UI thread; kind picks the job. 19: the legacy pro screen
 * shows the yearly and monthly prices the store answered and closes its wait dialog. 23: the ad
 * units list shows its units again.
 */
public final class f_2 implements Runnable {
    public final Object target;
    public final int kind;

    public f_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 19: {
                ProActivityLegacy activity = (ProActivityLegacy) target;
                SkuDetails yearly = BillingManager.findSkuDetails("annual_subscription");
                SkuDetails monthly = BillingManager.findSkuDetails("monthly_subscription");
                if (yearly != null) {
                    ((TextView) activity.findViewById(R.id.pricing_yr)).setText(yearly.getPrice());
                }
                if (monthly != null) {
                    ((TextView) activity.findViewById(R.id.pricing_mo)).setText(monthly.getPrice());
                }
                activity.pricesLoaded = true;
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                return;
            }
            case 23: {
                AdUnitsFragment fragment = (AdUnitsFragment) target;
                if (fragment.adapter != null) {
                    fragment.adapter.notifyDataSetChanged();
                }
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
