/*
 * Data-free action, exposed as one shared INSTANCE for reuse.
 */
package app.chat.action;

public final class ScrollAction extends events.Delay {
    public static final ScrollAction INSTANCE = new ScrollAction();

    public ScrollAction() {
        super(null);
    }
}
