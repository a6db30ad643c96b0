/*
 * Value object for one page of conversations. It records whether more pages follow and whether
 * this page came from the first load. Equality, hashing and the text form all cover the list and
 * both flags, so two results with equal lists but different flags do not match.
 */
package app.conversation2;

import text.StringUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationsResult {

    public final List conversations;
    public final boolean hasMorePages;
    public final boolean initLoad;

    /**
     * Takes an ArrayList, but the field exposes it as a List; the list is stored as given, not
     * copied here.
     */
    public ConversationsResult(ArrayList arrayList, boolean z, boolean z2) {
        this.conversations = arrayList;
        this.hasMorePages = z;
        this.initLoad = z2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConversationsResult)) {
            return false;
        }
        ConversationsResult conversationsResult = (ConversationsResult) obj;
        if (!Intrinsics.areEqual(this.conversations, conversationsResult.conversations) || this.hasMorePages != conversationsResult.hasMorePages || this.initLoad != conversationsResult.initLoad) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int iHashCode = this.conversations.hashCode() * 31;
        // For example, a list hash of 5 with hasMorePages true and initLoad false gives (5 * 31 +
        // 1) * 31 + 0 = 4867.
        int i2 = (iHashCode + (this.hasMorePages ? 1 : 0)) * 31;
        return i2 + (this.initLoad ? 1 : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ConversationsResult(conversations=");
        sb.append(this.conversations);
        sb.append(", hasMorePages=");
        sb.append(this.hasMorePages);
        sb.append(", initLoad=");
        // The last field and the closing parenthesis are handed to StringUtils.appendAndFinish to
        // finish the text.
        return StringUtils.appendAndFinish(sb, this.initLoad, ")");
    }
}
