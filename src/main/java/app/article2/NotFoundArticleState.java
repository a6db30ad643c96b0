/*
 * State for an article that does not exist; bindArticle shows the not-found error with a go-back
 * action that clicks the card's close button.
 */
package app.article2;

import kotlin.jvm.internal.Intrinsics;

public final class NotFoundArticleState extends ArticleDetailState {
    public final String articleId;

    @Override
    public final String toString() {
        return "NotFound(articleId=" + articleId + ")";
    }

    public NotFoundArticleState(String articleId) {
        super();
        this.articleId = articleId;
    }

    @Override
    public final String getArticleId() {
        return articleId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NotFoundArticleState)) {
            return false;
        }
        NotFoundArticleState other = (NotFoundArticleState) o;
        // Compared by id only; the other state classes never match, even with the same id.
        if (!Intrinsics.areEqual(articleId, other.articleId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash of the id alone, consistent with equals.
        return articleId.hashCode();
    }
}
