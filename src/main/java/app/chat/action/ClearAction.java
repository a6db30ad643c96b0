/*
 * Data-free action, exposed as one shared INSTANCE for reuse.
 */
package app.chat.action;

public final class ClearAction extends events.Delay {
    public static final ClearAction INSTANCE = new ClearAction();

    public ClearAction() {
        super(null);
    }
}
