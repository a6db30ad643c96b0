/*
 * Singleton Dismiss action; toString yields "RatingActionDismiss" through the base class.
 */
package app.chat2;

public final class RatingActionDismiss extends RatingAction {
    public static final RatingActionDismiss INSTANCE = new RatingActionDismiss();
}
