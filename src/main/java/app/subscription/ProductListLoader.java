package app.subscription;

import billing.helper.BillingEnabledActivity;

import app.coroutines.w_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductListLoader extends rl.h_2 implements Function2 {
    public final BillingEnabledActivity activity;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProductListLoader) create((w_2) obj, (pl.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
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

    public ProductListLoader(BillingEnabledActivity billingEnabledActivity, pl.d_2 continuation) {
        super(2, continuation);
        this.activity = billingEnabledActivity;
    }

    @Override
    public final pl.d_2 create(Object obj, pl.d_2 continuation) {
        return new ProductListLoader(this.activity, continuation);
    }
}
