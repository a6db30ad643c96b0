/*
 * Represents a loaded article as a screen result that carries only its identifier. Equality and
 * hashing both use that identifier alone, so two instances with the same id are interchangeable,
 * including as map keys.
 */
package app.article3;

import app.article2.ScreenResult;

import com.applovin.impl.sdk.c.f_2;

import kotlin.jvm.internal.Intrinsics;

public final class Article extends ScreenResult {
    public final String articleId;

    public Article(String articleId) {
        // A null id is rejected here, which lets hashCode call the id directly without a null
        // check.
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        this.articleId = articleId;
    }

    @Override
    public final String toString() {
        return f_2.j(new StringBuilder("Article(articleId="), this.articleId, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Article)) return false;
        Article that = (Article) other;
        if (!Intrinsics.areEqual(this.articleId, that.articleId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.articleId.hashCode();
    }
}
