/*
 * Singleton Confirm action; equals stays inherited, so matching is by identity.
 */
package app.chat2;

public final class RatingActionConfirm extends RatingAction {
    public static final RatingActionConfirm INSTANCE = new RatingActionConfirm();
}
