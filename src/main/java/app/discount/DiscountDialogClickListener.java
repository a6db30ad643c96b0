package app.discount;

import android.view.View;

import com.selrivio.ads_module.billing.pro.legacy.ProActivityLegacy;

import app.ui5.DiscountDialogConfig;

/**
 * The discount dialog's buttons: action 0 closes it; 1 (upgrade) closes it and starts the purchase
 * of the plan chosen on the pro screen that opened it.
 */
public final class DiscountDialogClickListener implements View.OnClickListener {
    public final DiscountDialogFragment fragment;
    public final int action;

    public DiscountDialogClickListener(DiscountDialogFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        fragment.dismissAllowingStateLoss();
        if (action == 1) {
            DiscountDialogConfig config = fragment.getConfig();
            if (config != null && config.target instanceof ProActivityLegacy) {
                ((ProActivityLegacy) config.target).bottomCardButton.performClick();
            }
        }
    }
}
