/*
 * Immutable action pairing a docs-only flag with an article list. Equality, hash and text form all
 * come from both fields, so two instances with the same flag and an equal list can stand in for
 * each other as map keys or when deduplicating.
 */
package app.chat.action;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleViewState implements app.state.HomeAction {
    public final boolean isDocsOnly;
    public final List articles;

    public ArticleViewState(boolean z, List list) {
        // A null list is rejected here, which lets hashCode call articles.hashCode() without a
        // null check.
        Intrinsics.checkNotNullParameter(list, "articles");
        this.isDocsOnly = z;
        this.articles = list;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleViewState)) {
            return false;
        }
        ArticleViewState articleViewState = (ArticleViewState) obj;
        if (this.isDocsOnly != articleViewState.isDocsOnly) {
            return false;
        }
        if (!Intrinsics.areEqual(this.articles, articleViewState.articles)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean z = this.isDocsOnly;
        if (z) {
            z = true;
        }
        // The flag adds 1 or 0 and is then scaled by 31. For example, true with a list hashing to
        // 7 gives 31 + 7 = 38.
        int i = (z ? 1 : 0) * 31;
        return i + this.articles.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ArticleViewState(isDocsOnly=");
        stringBuilder.append(this.isDocsOnly);
        stringBuilder.append(", articles=");
        stringBuilder.append(this.articles);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
