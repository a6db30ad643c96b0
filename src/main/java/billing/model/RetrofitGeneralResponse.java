package billing.model;

/**
 * The backend's answer to an order: whether the subscription is active, for which user (the
 * order), and whether it renews.
 */
public final class RetrofitGeneralResponse {
    public int code;
    public String message;
    public boolean active;
    public String userId;
    public boolean autoRenew;
}
