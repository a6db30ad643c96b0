/*
 * Screen result with no data, exposed as one shared INSTANCE.
 */
package app.article2;

public final class CancelResult extends ScreenResult {

    public static final CancelResult INSTANCE = new CancelResult();
}
