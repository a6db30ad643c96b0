/*
 * Data-free event, exposed as one shared INSTANCE for reuse.
 */
package app.chat.action;

public final class BackAction extends app.article3.ArticleEvent {
    public static final BackAction INSTANCE = new BackAction();

    public BackAction() {
        super();
    }
}
