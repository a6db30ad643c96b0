/*
 * Action sending a negative rating for one article id. Equality and hash come from that id only.
 */
package app.chat.action;

import kotlin.jvm.internal.Intrinsics;

public final class SendNegativeRating extends events.Delay {
    public final String articleId;

    @Override
    public String toString() {
        return com.applovin.impl.sdk.c.f_2.j(new StringBuilder("SendNegativeRating(articleId="), this.articleId, ")");
    }

    public SendNegativeRating(String str) {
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
        if (!(obj instanceof SendNegativeRating)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.articleId, ((SendNegativeRating) obj).articleId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.articleId.hashCode();
    }
}
