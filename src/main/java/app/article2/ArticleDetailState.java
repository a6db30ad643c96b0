/*
 * Base of every article card state; each subclass supplies the article id it concerns.
 */
package app.article2;

public abstract class ArticleDetailState {
    public abstract String getArticleId();
}
