package billing;

/**
 * Entry point marker of the billing screens; no members.
 */
public interface BillingEntryPoint {
}
