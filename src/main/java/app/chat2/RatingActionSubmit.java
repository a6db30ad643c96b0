/*
 * Singleton Submit action; toString yields "RatingActionSubmit" through the base class.
 */
package app.chat2;

public final class RatingActionSubmit extends RatingAction {
    public static final RatingActionSubmit INSTANCE = new RatingActionSubmit();
}
