package paywall;

/**
 * Entry point marker of the purchase flow; no members.
 */
public interface PurchaseEntryPoint {
}
