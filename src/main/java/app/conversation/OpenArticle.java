/*
 * Value-type screen result holding an article id, compared and hashed by that id alone.
 */
package app.conversation;

import app.article2.ScreenResult;

import kotlin.jvm.internal.Intrinsics;

public final class OpenArticle extends ScreenResult {
    public final String articleId;

    public OpenArticle(String articleId) {
        this.articleId = articleId;
    }

    @Override
    public String toString() {
        return "OpenArticle(articleId=" + this.articleId + ")";
    }

    @Override
    public boolean equals(Object obj) {
        // areEqual treats two null ids as equal, but hashCode needs a non-null id.
        return this == obj || ((obj instanceof OpenArticle) && Intrinsics.areEqual(this.articleId, ((OpenArticle) obj).articleId));
    }

    @Override
    public int hashCode() {
        return this.articleId.hashCode();
    }
}
