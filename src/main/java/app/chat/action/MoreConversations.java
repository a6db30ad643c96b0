/*
 * Event carrying a further page of conversations and whether more remain. It repeats the fields,
 * equality and hashing of Conversations, but it is a separate final type, so an instance of one
 * never equals an instance of the other.
 */
package app.chat.action;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MoreConversations extends app.article3.ArticleEvent {
    public final List convos;
    public final boolean hasMorePages;

    public MoreConversations(List list, boolean z) {
        super();
        // The list must be non-null, and hashCode relies on that.
        Intrinsics.checkNotNullParameter(list, "convos");
        this.convos = list;
        this.hasMorePages = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoreConversations)) {
            return false;
        }
        MoreConversations moreConversations = (MoreConversations) obj;
        if (!Intrinsics.areEqual(this.convos, moreConversations.convos)) {
            return false;
        }
        if (this.hasMorePages != moreConversations.hasMorePages) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // An empty list, which hashes to 1, with no more pages gives 1 * 31 + 0 = 31.
        int hashCode = this.convos.hashCode() * 31;
        boolean z = this.hasMorePages;
        if (z) {
            z = true;
        }
        return hashCode + (z ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("MoreConversations(convos=");
        stringBuilder.append(this.convos);
        stringBuilder.append(", hasMorePages=");
        stringBuilder.append(this.hasMorePages);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
