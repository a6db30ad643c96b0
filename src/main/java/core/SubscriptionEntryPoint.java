package core;

/**
 * Entry point marker of the subscription screens; no members.
 */
public interface SubscriptionEntryPoint {
}
