/*
 * Data-free object, exposed as one shared INSTANCE for reuse.
 */
package app.chat.action;

public final class ConfirmDialog extends ja.AppUtils {
    public static final ConfirmDialog INSTANCE = new ConfirmDialog();

    public ConfirmDialog() {
        super();
    }
}
