package app.billing;

import com.android.billingclient.api.BillingResult;

/** Billing results the client answers itself, and its logged events. */
public final class StandardResults {
    public static final BillingResult consumeFailure = BillingResult.newBuilder().setResponseCode(6).setDebugMessage("Error consuming purchase.").build();

    /** A logged billing event: its type, the operation and the result. */
    public static Object[] event(int type, int operation, BillingResult result) {
        return new Object[]{type, operation, result.getResponseCode()};
    }
}
