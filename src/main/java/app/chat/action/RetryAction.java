/*
 * Data-free event, exposed as one shared INSTANCE for reuse.
 */
package app.chat.action;

public final class RetryAction extends app.article3.ArticleEvent {
    public static final RetryAction INSTANCE = new RetryAction();

    public RetryAction() {
        super();
    }
}
