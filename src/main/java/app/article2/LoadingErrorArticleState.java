/*
 * State for an article whose fetch failed; bindArticle shows the error view with a reload action
 * that passes this id to reloadArticleClick.
 */
package app.article2;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingErrorArticleState extends ArticleDetailState {
    public final String articleId;

    @Override
    public final String toString() {
        return "LoadingError(articleId=" + articleId + ")";
    }

    public LoadingErrorArticleState(String articleId) {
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
        if (!(o instanceof LoadingErrorArticleState)) {
            return false;
        }
        LoadingErrorArticleState other = (LoadingErrorArticleState) o;
        // Equal only to another LoadingErrorArticleState with the same id; areEqual lets two null
        // ids match.
        if (!Intrinsics.areEqual(articleId, other.articleId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the id alone, consistent with equals.
        return articleId.hashCode();
    }
}
