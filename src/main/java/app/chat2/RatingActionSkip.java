/*
 * Singleton Skip action; toString yields "RatingActionSkip" through the base class.
 */
package app.chat2;

public final class RatingActionSkip extends RatingAction {
    public static final RatingActionSkip INSTANCE = new RatingActionSkip();
}
