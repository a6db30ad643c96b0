/*
 * Singleton Retry action; equals stays inherited, so matching is by identity.
 */
package app.chat2;

public final class RatingActionRetry extends RatingAction {
    public static final RatingActionRetry INSTANCE = new RatingActionRetry();
}
