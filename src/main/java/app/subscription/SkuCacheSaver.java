/*
 * Coroutine body that hands a list of SKU details to BillingManager.eventLiveData through its i
 * method and returns Unit without suspending. The list is captured at construction and carried
 * into each instance that create makes for a new continuation, so invoke always passes on the same
 * list.
 */
package app.subscription;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkuCacheSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List skus;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SkuCacheSaver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BillingManager billingManager = BillingManager.instance;
        BillingManager.eventLiveData.i(skus);
        return Unit.INSTANCE;
    }

    public SkuCacheSaver(List list, Continuation continuation) {
        super(2, continuation);
        this.skus = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SkuCacheSaver(this.skus, continuation);
    }
}
