/*
 * Action to open an article by URL. The URL must be non-null, and it alone decides equality and
 * hash.
 */
package app.chat.action;

import kotlin.jvm.internal.Intrinsics;

public final class OpenArticleUrl extends events.Delay {
    public final String url;

    public OpenArticleUrl(String str) {
        super(null);
        Intrinsics.checkNotNullParameter(str, "url");
        this.url = str;
    }

    @Override
    public String toString() {
        return com.applovin.impl.sdk.c.f_2.j(new StringBuilder("OpenArticle(url="), this.url, ")");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenArticleUrl)) {
            return false;
        }
        // URLs are compared as exact strings, so a difference in case or a trailing slash makes
        // the events unequal.
        if (!Intrinsics.areEqual(this.url, ((OpenArticleUrl) obj).url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.url.hashCode();
    }
}
