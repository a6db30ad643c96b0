/*
 * Data-free action, exposed as one shared INSTANCE for reuse.
 */
package app.chat.action;

public final class RefreshAction extends events.Delay {
    public static final RefreshAction INSTANCE = new RefreshAction();

    public RefreshAction() {
        super(null);
    }
}
