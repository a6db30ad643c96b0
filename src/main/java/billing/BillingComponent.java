package billing;

/**
 * Marker of the billing component; no members.
 */
public interface BillingComponent {
}
