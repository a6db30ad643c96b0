package app.ui5;

import java.util.List;

import app.billing2.PurchaseRecord;
import billing.pro.ProActivity;

/**
 * A runnable posted with a delay; kind picks what it does with its target and data. Kind 12: when
 * the pro screen's plan list has been shown and no plan is chosen yet, chooses the first plan.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;

    public DelayedRunnable(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 12: {
                ProActivity activity = (ProActivity) target;
                List plans = (List) data;
                if (activity.planLiveData.d() == null && !plans.isEmpty()) {
                    activity.planLiveData.k(((PurchaseRecord) plans.get(0)).productId);
                    if (activity.billingHelper != null) {
                        activity.billingHelper.notifyDataSetChanged();
                    }
                }
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
