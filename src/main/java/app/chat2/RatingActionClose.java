/*
 * Singleton Close action; toString yields "RatingActionClose" through the base class.
 */
package app.chat2;

public final class RatingActionClose extends RatingAction {
    public static final RatingActionClose INSTANCE = new RatingActionClose();
}
