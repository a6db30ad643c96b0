/*
 * Singleton Open action; toString yields "RatingActionOpen" through the base class.
 */
package app.chat2;

public final class RatingActionOpen extends RatingAction {
    public static final RatingActionOpen INSTANCE = new RatingActionOpen();
}
