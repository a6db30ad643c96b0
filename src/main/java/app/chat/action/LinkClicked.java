/*
 * View event for a tapped link, carrying the URL and a map of linked article URLs. Both are
 * required non-null, and both take part in equality and hashing.
 */
package app.chat.action;

import java.util.Map;

import events.ViewEvent;
import kotlin.jvm.internal.Intrinsics;

public final class LinkClicked extends ViewEvent {

    public final Map linkedArticleUrls;
    public final String url;

    public LinkClicked(String url, Map linkedArticleUrls) {
        super();
        // An exception from either check stops construction before any field is set.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(linkedArticleUrls, "linkedArticleUrls");
        this.url = url;
        this.linkedArticleUrls = linkedArticleUrls;
    }

    public int hashCode() {
        // The URL hash times 31 plus the map hash. Map.hashCode sums its entry hashes, so maps
        // with the same entries hash alike whatever their iteration order.
        return this.linkedArticleUrls.hashCode() + (this.url.hashCode() * 31);
    }

    public String toString() {
        return "LinkClicked(url=" + this.url + ", linkedArticleUrls=" + this.linkedArticleUrls + ")";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkClicked)) {
            return false;
        }
        LinkClicked linkClicked = (LinkClicked) obj;
        if (!Intrinsics.areEqual(this.url, linkClicked.url)) {
            return false;
        }
        // Map equality compares entries, not insertion order or map type.
        if (!Intrinsics.areEqual(this.linkedArticleUrls, linkClicked.linkedArticleUrls)) {
            return false;
        }
        return true;
    }
}
