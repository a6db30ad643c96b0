/*
 * Success outcome of a conversation load that pairs the loaded conversation with a flag for
 * whether a draft exists. Equality and hashing use both fields, so two results match only when the
 * conversations are equal and the flags agree. The conversation is checked for null when the
 * object is built.
 */
package app.conversation2;

import com.melvinia.beacon.internal.domain.model.ConversationApi;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationSuccess extends ConversationResult {
    public final ConversationApi conversation;
    public final boolean hasDraft;

    public ConversationSuccess(ConversationApi conversation, boolean hasDraft) {
        Intrinsics.checkNotNullParameter(conversation, "conversation");
        this.conversation = conversation;
        this.hasDraft = hasDraft;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConversationSuccess)) {
            return false;
        }
        ConversationSuccess conversationSuccess = (ConversationSuccess) obj;
        if (!Intrinsics.areEqual(this.conversation, conversationSuccess.conversation) || this.hasDraft != conversationSuccess.hasDraft) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // For example, a conversation hash of 10 with hasDraft true gives 10 * 31 + 1 = 311.
        int iHashCode = this.conversation.hashCode() * 31;
        return iHashCode + (this.hasDraft ? 1 : 0);
    }

    public final String toString() {
        return "Success(conversation=" + this.conversation + ", hasDraft=" + this.hasDraft + ")";
    }
}
