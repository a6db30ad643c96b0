/*
 * Action to follow a link, carrying the target URL and a map of linked article URLs. Both are
 * required, and equality compares the URL and the map's entries by value.
 */
package app.chat.action;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class OpenArticleLink extends events.Delay {
    public final String url;
    /**
     * This is a raw Map, so its key and value types are whatever the caller supplies. Equality
     * relies on Map.equals over its entries.
     */
    public final Map linkedArticleUrls;

    public OpenArticleLink(String str, Map map) {
        super(null);
        Intrinsics.checkNotNullParameter(str, "url");
        // Both arguments are checked, so hashCode can call each one without a null guard.
        Intrinsics.checkNotNullParameter(map, "linkedArticleUrls");
        this.url = str;
        this.linkedArticleUrls = map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenArticleLink)) {
            return false;
        }
        OpenArticleLink openArticleLink = (OpenArticleLink) obj;
        if (!Intrinsics.areEqual(this.url, openArticleLink.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkedArticleUrls, openArticleLink.linkedArticleUrls)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The URL hash is multiplied by 31, then the map hash is added. The map hash is the sum of
        // its entry hashes, so an empty map adds 0.
        int hashCode = this.url.hashCode() * 31;
        return hashCode + this.linkedArticleUrls.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("OpenArticleLink(url=");
        stringBuilder.append(this.url);
        stringBuilder.append(", linkedArticleUrls=");
        stringBuilder.append(this.linkedArticleUrls);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
