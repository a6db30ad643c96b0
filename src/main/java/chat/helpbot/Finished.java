/*
 * ChatState carrying why the chat ended; two instances are equal when their reasons match.
 */
package chat.helpbot;

import chat.ChatModel.ChatEndReason;

import kotlin.jvm.internal.Intrinsics;

public final class Finished extends ChatState {
    public final ChatEndReason reason;

    public Finished(ChatEndReason reason) {
        // A null reason is rejected with an exception here, so hashCode and toString use it
        // without checks.
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.reason = reason;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Finished)) {
            return false;
        }
        Finished finished = (Finished) other;
        // Enum constants are singletons, so == compares reasons exactly.
        return this.reason == finished.reason;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Finished(reason=" + this.reason + ")";
    }
}
