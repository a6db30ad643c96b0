/*
 * ChatState for an ended chat, holding a ChatEndReason that the constructor rejects if null. Its
 * hash and printed form follow the reason.
 */
package chat;

import chat.ChatModel.ChatEndReason;
import kotlin.jvm.internal.Intrinsics;

public final class FinishedState extends ChatState {
    public final ChatEndReason reason;

    public FinishedState(ChatEndReason reason) {
        super();
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // == is used, so two reasons match only if they are the same object.
        return (obj instanceof FinishedState) && this.reason == ((FinishedState) obj).reason;
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "Finished(reason=" + this.reason + ")";
    }
}
