/*
 * Holds the shared kind-0 diff callback, which compares article detail states.
 */
package app.article2;

public abstract class ArticleDiffs {
    public static final ArticleItemDiffCallback INSTANCE = new ArticleItemDiffCallback(0);
}
