/*
 * Field-less article event used through the shared INSTANCE; with no equals override, instances
 * compare by identity.
 */
package app.chat.action;

import app.article3.ArticleEvent;

public final class Empty extends ArticleEvent {
    public static final Empty INSTANCE = new Empty();
}
