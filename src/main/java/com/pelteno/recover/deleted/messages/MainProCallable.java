/*
 * A Callable used as a completion callback that opens the feature explainer with one fixed source
 * label; call always returns null.
 */
package com.pelteno.recover.deleted.messages;

import java.util.concurrent.Callable;

import app.subscription.BillingManager;

public final class MainProCallable implements Callable {
    public final int step;
    public final MainActivity activity;

    @Override
    public final Object call() {
        switch (step) {
            case 0: {
                // Step 0 opens the explainer only while the user lacks premium. Any other step,
                // such as the 1 that MainClickListener passes, opens it regardless.
                if (!BillingManager.premium) {
                    BillingManager.openFeatureExplainer(activity, "pro_screen_after_purchase");
                }
                break;
            }
            default: {
                BillingManager.openFeatureExplainer(activity, "pro_screen_after_purchase");
            }
        }
        return null;
    }

    public MainProCallable(MainActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }
}
