/*
 * Data-free event, exposed as one shared INSTANCE for reuse.
 */
package app.chat.action;

public final class ResetAction extends app.article3.ArticleEvent {
    public static final ResetAction INSTANCE = new ResetAction();

    public ResetAction() {
        super();
    }
}
