/*
 * Data-free action, exposed as one shared INSTANCE for reuse.
 */
package app.chat.action;

public final class HideAction extends events.Delay {
    public static final HideAction INSTANCE = new HideAction();

    public HideAction() {
        super(null);
    }
}
