/*
 * Coroutine body that asks BillingManager for product details twice for an activity: once for
 * subscriptions using the ids from BillingManager.getProductIds(), and once for one-time products
 * using a list holding only the esignature_inapp_new id. invoke creates a new instance tied to the
 * continuation and runs it; invokeSuspend does not suspend and returns Unit after issuing both
 * requests, whose answers arrive later through the billing library.
 */
package app.subscription;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import billing.helper.BillingEnabledActivity;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingEnabledActivity activity;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProductListLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BillingManager billingManager = BillingManager.instance;
        billingManager.queryProductDetails(this.activity, "subs", BillingManager.getProductIds());
        ArrayList arrayList = new ArrayList();
        arrayList.add("esignature_inapp_new");
        billingManager.queryProductDetails(this.activity, "inapp", arrayList);
        return Unit.INSTANCE;
    }

    public ProductListLoader(BillingEnabledActivity billingEnabledActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = billingEnabledActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProductListLoader(this.activity, continuation);
    }
}
