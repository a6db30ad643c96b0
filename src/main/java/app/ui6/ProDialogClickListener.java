/*
 * Handles the pro dialog's two buttons by action code: 0 is the upgrade button and any other code
 * closes the dialog.
 */
package app.ui6;

import android.view.View;

import app.fenteno.RequestHolder;
import app.subscription.BillingManager;
import app.support.DispatchCallable;

public final class ProDialogClickListener implements View.OnClickListener {
    public final int action;
    public final ProDialogFragment fragment;

    public ProDialogClickListener(ProDialogFragment fragment, int defaultAction) {
        this.action = defaultAction;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultAction = this.action;
        ProDialogFragment proDialogFragment = this.fragment;
        switch (defaultAction) {
            case 0:
                int actionCode = ProDialogFragment.DEFAULT_ACTION;
                proDialogFragment.getClass();
                // Users without premium get the purchase flow, dispatched with the dialog's
                // placement id; premium users see the feature explainer instead.
                if (!BillingManager.premium) {
                    RequestHolder.dispatch(proDialogFragment.getActivity().getSupportFragmentManager(), proDialogFragment.placementId, "Opend From Home", new DispatchCallable(proDialogFragment, 16));
                    return;
                } else {
                    BillingManager billingManager = BillingManager.instance;
                    BillingManager.openFeatureExplainer(proDialogFragment.getActivity(), "event_subs_home_crown_pressed");
                    return;
                }
            default:
                int closeCode = ProDialogFragment.DEFAULT_ACTION;
                // Dismissing also runs ProDialogFragment.onDismiss, which notifies its callback.
                proDialogFragment.getDialog().dismiss();
                return;
        }
    }
}
