/*
 * ChatState for a running chat that carries the agent as a UserApi; equality, hashing and text all
 * follow that agent.
 */
package chat.helpbot;

import com.melvinia.beacon.internal.data.remote.chat.UserApi;

import kotlin.jvm.internal.Intrinsics;

public final class Started extends ChatState {
    public final UserApi agent;

    public Started(UserApi agent) {
        this.agent = agent;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Started)) {
            return false;
        }
        Started started = (Started) other;
        // Intrinsics.areEqual treats two null agents as equal and otherwise defers to the agent's
        // own equals.
        return Intrinsics.areEqual(this.agent, started.agent);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.agent.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Started(agent=" + this.agent + ")";
    }
}
