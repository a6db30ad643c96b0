/*
 * Listens for the end of Play Billing client setup and moves the follow-up work off the callback.
 * The constructor null-checks config and utilsProvider, wraps billingClient in a
 * BillingClientWrapper and stores all four values. onBillingSetupFinished then only enqueues a
 * DispatchingRunnable carrying this listener and the result, through the object from
 * utilsProvider.a().
 */
package billing.sdk;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import billingsupport.BillingClientWrapper;
import billingsupport.DispatchingRunnable;

import com.yandex.metrica.impl.ob.p_2;
import com.yandex.metrica.impl.ob.q_2;

import kotlin.jvm.internal.Intrinsics;

public final class BillingSetupListener implements BillingClientStateListener {

    public final p_2 config;
    public final BillingClient billingClient;
    public final q_2 utilsProvider;
    public final BillingClientWrapper billingWrapper;

    /**
     * billingClient is not null-checked, unlike the other two arguments, and reaches the wrapper
     * as given.
     */
    public BillingSetupListener(p_2 config, BillingClient billingClient, q_2 utilsProvider) {
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(utilsProvider, "utilsProvider");
        BillingClientWrapper billingWrapper = new BillingClientWrapper(billingClient);

        this.config = config;
        this.billingClient = billingClient;
        this.utilsProvider = utilsProvider;
        this.billingWrapper = billingWrapper;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // Note: do_nothing
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // No response code is checked here, so success and failure results are both forwarded.
        utilsProvider.a().execute(new DispatchingRunnable(2, this, billingResult));
    }

}
