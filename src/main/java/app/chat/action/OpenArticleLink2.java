/*
 * Delay event carrying the URL of an article to open; the URL is the only field and the whole
 * basis of equality.
 */
package app.chat.action;

import events.Delay;
import kotlin.jvm.internal.Intrinsics;

public final class OpenArticleLink2 extends Delay {

    public final String url;

    public OpenArticleLink2(String url) {
        // The superclass receives null; the URL is then checked and rejected if null.
        super(null);
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    public String toString() {
        // The printed name is OpenArticleLink, without the trailing 2.
        return com.applovin.impl.sdk.c.f_2.j(new StringBuilder("OpenArticleLink(url="), this.url, ")");
    }

    public int hashCode() {
        return this.url.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenArticleLink2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, ((OpenArticleLink2) obj).url)) {
            return false;
        }
        return true;
    }
}
