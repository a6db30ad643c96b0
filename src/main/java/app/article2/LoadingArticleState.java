/*
 * State for an article still being fetched; bindArticle hides the card and shows the spinner for
 * it, and ArticleCardViewHolder skips its animation.
 */
package app.article2;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingArticleState extends ArticleDetailState {
    public final String articleId;

    @Override
    public final String toString() {
        return "Loading(articleId=" + articleId + ")";
    }

    public LoadingArticleState(String articleId) {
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
        if (!(o instanceof LoadingArticleState)) {
            return false;
        }
        LoadingArticleState other = (LoadingArticleState) o;
        // Only the id matters, and the instanceof check means a LoadingErrorArticleState with the
        // same id is not equal.
        if (!Intrinsics.areEqual(articleId, other.articleId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return articleId.hashCode();
    }
}
