/*
 * Action carrying a conversation id and a draft string, both of which may be null, for closing the
 * screen. Equals compares each field with a null-tolerant check, and hashCode maps a null field to
 * 0.
 */
package app.chat.action;

import kotlin.jvm.internal.Intrinsics;

public final class CloseScreen extends androidx.leanback.transition.c_2 {
    public final String conversationId;
    public final String draft;

    public CloseScreen(String conversationId, String draft) {
        super(3, 0);
        this.conversationId = conversationId;
        this.draft = draft;
    }

    @Override
    public String toString() {
        return com.applovin.impl.sdk.c.f_2.j(new StringBuilder("CloseScreen(conversationId=").append(this.conversationId)
                .append(", draft="), this.draft, ")");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloseScreen)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.conversationId, ((CloseScreen) obj).conversationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.draft, ((CloseScreen) obj).draft)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-based combination. For example, an id hashing to 5 with a null draft
        // gives 5 * 31 + 0 = 155.
        int hashCode = (this.conversationId == null ? 0 : this.conversationId.hashCode()) * 31;
        return hashCode + (this.draft == null ? 0 : this.draft.hashCode());
    }
}
