/*
 * Mutable holder of purchase and product fields, all public and assigned directly; description
 * starts as the empty string and the others start null.
 */
package app.billing2;

public final class PurchaseRecord {
    public String description = "";
    public String purchaseToken;
    public Long purchaseTime;
    public String state;
    public String orderId;
    public String originalJson;
    public String signature;
    public String productId;
    public String type;
    public String title;
    public String price;
    public Long priceAmountMicros;
    public String priceCurrencyCode;
}
