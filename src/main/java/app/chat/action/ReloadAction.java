/*
 * Data-free action, exposed as one shared INSTANCE for reuse.
 */
package app.chat.action;

public final class ReloadAction extends events.Delay {
    public static final ReloadAction INSTANCE = new ReloadAction();

    public ReloadAction() {
        super(null);
    }
}
