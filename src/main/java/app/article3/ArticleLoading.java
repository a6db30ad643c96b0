/*
 * Stateless singleton screen result, and the shared INSTANCE can be compared by identity.
 */
package app.article3;

import app.article2.ScreenResult;

public final class ArticleLoading extends ScreenResult {
    public static final ArticleLoading INSTANCE = new ArticleLoading();
}
