/*
 * Event wrapping a single ConversationUi; equality, hash and string form all delegate to that one
 * field.
 */
package app.chat.action;

import app.article3.ArticleEvent;
import kotlin.jvm.internal.Intrinsics;
import app.beacon.conversation.ConversationUi;

public final class Conversation extends ArticleEvent {

    public final ConversationUi conversation;

    public Conversation(ConversationUi conversation) {
        this.conversation = conversation;
    }

    /**
     * This dereferences conversation, so the constructor's argument must not be null for hashing
     * to work.
     */
    public int hashCode() {
        return this.conversation.hashCode();
    }

    public String toString() {
        return "Conversation(conversation=" + this.conversation + ")";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Conversation)) {
            return false;
        }
        // Intrinsics.areEqual compares null-safely, so two events with null conversations still
        // compare equal.
        if (!Intrinsics.areEqual(this.conversation, ((Conversation) obj).conversation)) {
            return false;
        }
        return true;
    }
}
