// Stand-in for the Google Play Billing client (the billing library is served, but no Play Store runs here): answers unpaid; only purchases a test hands it are ever owned.
package b4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class d_2 extends BillingClient {
    /** The test store's catalogue: sku, type, price in micros, period. */
    private static final Object[][] CATALOGUE = {
            {"weekly_subscription", "subs", 1990000L, "P1W"},
            {"monthly_subscription", "subs", 4990000L, "P1M"},
            {"annual_subscription", "subs", 29990000L, "P1Y"},
            {"monthly_removeads", "subs", 1990000L, "P1M"},
            {"esignature_inapp_new", "inapp", 2990000L, ""},
    };

    /** Purchases a test has made ready; the next purchase flow completes with them. */
    public static final List<Purchase> pendingPurchases = Collections.synchronizedList(new ArrayList<>());
    /** What the store holds as bought. */
    static final List<Purchase> owned = Collections.synchronizedList(new ArrayList<>());
    static final List<String> acknowledged = Collections.synchronizedList(new ArrayList<>());

    /** The product of an order the store holds (what a backend checks an order against), or null. */
    public static String productOfOrder(String orderId) {
        synchronized (owned) {
            for (Purchase purchase : owned) {
                if (purchase.getOrderId() != null && purchase.getOrderId().equals(orderId)) {
                    return purchase.getSkus().get(0);
                }
            }
        }
        return null;
    }

    private final PurchasesUpdatedListener purchasesListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int state = ConnectionState.DISCONNECTED;

    public d_2(Context context, PurchasesUpdatedListener listener) {
        this.purchasesListener = listener;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        state = ConnectionState.CONNECTED;
        main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    @Override
    public void endConnection() {
        state = ConnectionState.CLOSED;
    }

    @Override
    public boolean isReady() {
        return state == ConnectionState.CONNECTED;
    }

    @Override
    public int getConnectionState() {
        return state;
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        return result(BillingResponseCode.OK, "");
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (Object[] product : CATALOGUE) {
            if (product[1].equals(params.getSkuType()) && params.getSkusList().contains(product[0])) {
                details.add(skuDetails(product));
            }
        }
        // Delivered on a worker thread: the app stores the answer in Room there and posts its views itself.
        new Thread(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details)).start();
    }

    private static SkuDetails skuDetails(Object[] product) {
        long micros = (Long) product[2];
        try {
            JSONObject json = new JSONObject()
                    .put("productId", product[0])
                    .put("type", product[1])
                    .put("title", product[0] + " (Recover Deleted Messages)")
                    .put("description", product[0])
                    .put("price", String.format(java.util.Locale.US, "$%.2f", micros / 1e6))
                    .put("price_amount_micros", micros)
                    .put("price_currency_code", "USD")
                    .put("subscriptionPeriod", product[3]);
            return new SkuDetails(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Without a purchase made ready by a test the user backs out, so the flow ends cancelled. */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        }
        List<Purchase> bought = new ArrayList<>(pendingPurchases);
        pendingPurchases.clear();
        main.post(() -> {
            if (bought.isEmpty()) {
                purchasesListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "user cancelled"), null);
            } else {
                owned.addAll(bought);
                purchasesListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), bought);
            }
        });
        return result(BillingResponseCode.OK, "");
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        List<Purchase> answer = new ArrayList<>();
        synchronized (owned) {
            for (Purchase purchase : owned) {
                for (Object[] product : CATALOGUE) {
                    if (product[1].equals(skuType) && purchase.getSkus().contains(product[0]) && !answer.contains(purchase)) {
                        answer.add(purchase);
                    }
                }
            }
        }
        main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), answer));
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "use the sku type query"), new ArrayList<>());
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        acknowledged.add(params.getPurchaseToken());
        main.post(() -> listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, "")));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        String token = params.getPurchaseToken();
        synchronized (owned) {
            owned.removeIf(p -> p.getPurchaseToken().equals(token));
        }
        main.post(() -> listener.onConsumeResponse(result(BillingResponseCode.OK, ""), token));
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        listener.onProductDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "use sku details"), new ArrayList<>());
    }

    @Override
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), new ArrayList<>());
    }

    @Override
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), new ArrayList<>());
    }

    @Override
    public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params, PriceChangeConfirmationListener listener) {
        listener.onPriceChangeConfirmationResult(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, ""));
    }

    @Override
    public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener listener) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "");
    }
}
