package billing.sdk;

import com.yandex.metrica.impl.ob.q_2;

/** Handles the billing answers of one billing type for AppMetrica's billing monitor. */
public class BillingResponseHandler {
    public final String billingType;
    public final q_2 utilsProvider;

    public BillingResponseHandler(String billingType, q_2 utilsProvider) {
        this.billingType = billingType;
        this.utilsProvider = utilsProvider;
    }
}
