/*
 * Action sending a positive rating for one article id. Equality and hash come from that id only.
 */
package app.chat.action;

import kotlin.jvm.internal.Intrinsics;

public final class SendPositiveRating extends events.Delay {
    public final String articleId;

    @Override
    public String toString() {
        return com.applovin.impl.sdk.c.f_2.j(new StringBuilder("SendPositiveRating(articleId="), this.articleId, ")");
    }

    public SendPositiveRating(String str) {
        super(null);
        // The id must be non-null, so hashCode needs no guard, and equal ids always give equal
        // hashes.
        Intrinsics.checkNotNullParameter(str, "articleId");
        this.articleId = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendPositiveRating)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.articleId, ((SendPositiveRating) obj).articleId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.articleId.hashCode();
    }
}
