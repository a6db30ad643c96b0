/*
 * Coroutine body that refreshes purchase state for a BillingEnabledActivity: it always asks
 * BillingManager.updateSubscription about subscriptions and, only when the in_app_available
 * resource flag is true, about one-time products too. invoke builds a fresh instance bound to the
 * given continuation through create and runs it at once; invokeSuspend has no suspension points,
 * so it finishes in one call.
 */
package app.subscription;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import billing.helper.BillingEnabledActivity;

import kotlinx.coroutines.CoroutineScope;

import com.selrivio.ads_module.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BillingResumeSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingEnabledActivity activity;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BillingResumeSync) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BillingEnabledActivity billingEnabledActivity = this.activity;
        BillingManager.updateSubscription(billingEnabledActivity, "subs", "billing_enabled_onresume_subs");
        // This boolean resource decides per build whether one-time products are checked as well.
        if (billingEnabledActivity.getResources().getBoolean(R.bool.in_app_available)) {
            BillingManager.updateSubscription(billingEnabledActivity, "inapp", "billing_enabled_onresume_inapp");
        }
        return Unit.INSTANCE;
    }

    public BillingResumeSync(BillingEnabledActivity billingEnabledActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = billingEnabledActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BillingResumeSync(this.activity, continuation);
    }
}
