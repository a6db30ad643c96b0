/*
 * Singleton None action; equals stays inherited, so matching is by identity.
 */
package app.chat2;

public final class RatingActionNone extends RatingAction {
    public static final RatingActionNone INSTANCE = new RatingActionNone();
}
