package billing.sdk;

import billingapi.BillingClient;
import billingapi.BillingClientImpl;
import billingapi.BillingClientStateListener;
import billingapi.BillingResult;

import billingsupport.BillingClientWrapper;
import billingsupport.BillingUtilsProvider;
import billingsupport.DispatchingRunnable;

import com.yandex.metrica.impl.ob.p_2;
import com.yandex.metrica.impl.ob.q_2;

import kotlin.jvm.internal.Intrinsics;

public final class BillingSetupListener implements BillingClientStateListener {

    public final p_2 config;
    public final BillingClient billingClient;
    public final q_2 utilsProvider;
    public final BillingClientWrapper billingWrapper;

    public BillingSetupListener(p_2 config, BillingClientImpl billingClient, BillingUtilsProvider utilsProvider) {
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
        utilsProvider.a().execute(new DispatchingRunnable(2, this, billingResult));
    }

}
