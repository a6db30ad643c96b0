/*
 * Singleton Back action; toString yields "RatingActionBack" through the base class.
 */
package app.chat2;

public final class RatingActionBack extends RatingAction {
    public static final RatingActionBack INSTANCE = new RatingActionBack();
}
