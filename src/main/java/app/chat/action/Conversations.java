/*
 * Event delivering a list of conversations and a flag saying whether more pages exist. Two events
 * are equal only when both the list contents and the flag match, and the hash mixes the two in the
 * same way.
 */
package app.chat.action;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Conversations extends app.article3.ArticleEvent {
    public final List convos;
    public final boolean hasMorePages;

    public Conversations(List list, boolean z) {
        this.convos = list;
        this.hasMorePages = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Conversations)) {
            return false;
        }
        Conversations conversations = (Conversations) obj;
        if (!Intrinsics.areEqual(this.convos, conversations.convos)) {
            return false;
        }
        if (this.hasMorePages != conversations.hasMorePages) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The list hash is multiplied by 31, then 1 is added when more pages exist and 0
        // otherwise. A list hashing to 2 with more pages gives 63.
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
        stringBuilder.append("Conversations(convos=");
        stringBuilder.append(this.convos);
        stringBuilder.append(", hasMorePages=");
        stringBuilder.append(this.hasMorePages);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
