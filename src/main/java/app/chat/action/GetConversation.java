/*
 * View event requesting one conversation by id; the id alone drives equality, hashing and the
 * printed form.
 */
package app.chat.action;

import events.ViewEvent;
import kotlin.jvm.internal.Intrinsics;

public final class GetConversation extends ViewEvent {

    public final String conversationId;

    /**
     * Unlike several sibling events, the id is not null-checked, yet hashCode dereferences it, so
     * callers must pass a non-null value.
     */
    public GetConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    public String toString() {
        return com.applovin.impl.sdk.c.f_2.j(new StringBuilder("GetConversation(conversationId="), this.conversationId, ")");
    }

    public int hashCode() {
        return this.conversationId.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetConversation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.conversationId, ((GetConversation) obj).conversationId)) {
            return false;
        }
        return true;
    }
}
