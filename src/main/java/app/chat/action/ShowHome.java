/*
 * Data-free action, exposed as one shared INSTANCE for reuse.
 */
package app.chat.action;

public final class ShowHome extends events.Delay {
    public static final ShowHome INSTANCE = new ShowHome();

    public ShowHome() {
        super(null);
    }
}
