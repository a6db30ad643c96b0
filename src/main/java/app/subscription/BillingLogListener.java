package app.subscription;

import android.util.Log;

import java.util.List;

public final class BillingLogListener implements b4.p_2, lp.a_2, t7.s_2 {
    @Override
    public void a(b4.j_2 billingResult, List list) {
        if (billingResult.a == 0 && !list.isEmpty()) {
            BillingManager billingManager = BillingManager.instance;
            BillingManager.markEsignOneTime();
        }
    }

    @Override
    public void s(String str) {
        Log.i("response", str);
    }
}
