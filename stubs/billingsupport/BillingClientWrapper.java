// Stand-in for AppMetrica's holder of the billing client its monitor queries (not served): it keeps the client.
package billingsupport;

import com.android.billingclient.api.BillingClient;

public final class BillingClientWrapper {
    public final BillingClient billingClient;

    public BillingClientWrapper(BillingClient billingClient) {
        this.billingClient = billingClient;
    }
}
