/*
 * Data-free event, exposed as one shared INSTANCE for reuse.
 */
package app.chat.action;

public final class CloseAction extends app.article3.ArticleEvent {
    public static final CloseAction INSTANCE = new CloseAction();

    public CloseAction() {
        super();
    }
}
