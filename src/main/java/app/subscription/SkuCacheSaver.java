package app.subscription;

import app.coroutines.w_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkuCacheSaver extends rl.h_2 implements Function2 {
    public final List skus;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SkuCacheSaver) create((w_2) obj, (pl.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BillingManager billingManager = BillingManager.instance;
        BillingManager.eventLiveData.i(skus);
        return Unit.INSTANCE;
    }

    public SkuCacheSaver(List list, pl.d_2 continuation) {
        super(2, continuation);
        this.skus = list;
    }

    @Override
    public final pl.d_2 create(Object obj, pl.d_2 continuation) {
        return new SkuCacheSaver(this.skus, continuation);
    }
}
