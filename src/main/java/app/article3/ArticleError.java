/*
 * Stateless singleton screen result, and the shared INSTANCE can be compared by identity.
 */
package app.article3;

import app.article2.ScreenResult;

public final class ArticleError extends ScreenResult {
    public static final ArticleError INSTANCE = new ArticleError();
}
