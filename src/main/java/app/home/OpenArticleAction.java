/*
 * A value result that asks the screen to open one article, identified only by its URL. Two
 * instances are equal, and hash alike, exactly when their URLs are equal.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

final public class OpenArticleAction extends app.article2.ScreenResult {
    final public String articleUrl;

    public OpenArticleAction(String articleUrl) {
        super();
        // A null URL is rejected here, so hashCode never meets null.
        Intrinsics.checkNotNullParameter(articleUrl, "articleUrl");
        this.articleUrl = articleUrl;
    }

    @Override
    public final String toString() {
        // The text is built by a helper from a builder seeded with "OpenArticle(articleUrl=",
        // followed by the URL and a closing parenthesis.
        return com.applovin.impl.sdk.c.f_2.j(new StringBuilder("OpenArticle(articleUrl="), this.articleUrl, ")");
    }

    @Override
    public final int hashCode() {
        return this.articleUrl.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof OpenArticleAction)) {
            return false;
        } else {
            OpenArticleAction other = (OpenArticleAction) o;
            if (!Intrinsics.areEqual(this.articleUrl, other.articleUrl)) {
                return false;
            }
            return true;
        }
    }
}
