package app.subscription;

import billing.helper.BillingEnabledActivity;

import app.coroutines.w_2;

import com.selrivio.ads_module.R$bool;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BillingResumeSync extends rl.h_2 implements Function2 {
    public final BillingEnabledActivity activity;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BillingResumeSync) create((w_2) obj, (pl.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BillingEnabledActivity billingEnabledActivity = this.activity;
        BillingManager.updateSubscription(billingEnabledActivity, "subs", "billing_enabled_onresume_subs");
        if (billingEnabledActivity.getResources().getBoolean(R$bool.in_app_available)) {
            BillingManager.updateSubscription(billingEnabledActivity, "inapp", "billing_enabled_onresume_inapp");
        }
        return Unit.INSTANCE;
    }

    public BillingResumeSync(BillingEnabledActivity billingEnabledActivity, pl.d_2 continuation) {
        super(2, continuation);
        this.activity = billingEnabledActivity;
    }

    @Override
    public final pl.d_2 create(Object obj, pl.d_2 continuation) {
        return new BillingResumeSync(this.activity, continuation);
    }
}
