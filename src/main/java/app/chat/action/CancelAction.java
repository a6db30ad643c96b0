/*
 * Data-free event, exposed as one shared INSTANCE for reuse.
 */
package app.chat.action;

public final class CancelAction extends app.article3.ArticleEvent {
    public static final CancelAction INSTANCE = new CancelAction();

    public CancelAction() {
        super();
    }
}
