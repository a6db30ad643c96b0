/*
 * ChatState for a running chat. It carries whether attachments are enabled and an assigned agent
 * that may be null, and it compares, hashes and prints both fields.
 */
package chat;

import chatmodel.AssignedAgent;
import kotlin.jvm.internal.Intrinsics;

public final class StartedState extends ChatState {
    public final AssignedAgent assignedAgent;
    public final boolean attachmentsEnabled;

    public StartedState(boolean attachmentsEnabled, AssignedAgent assignedAgent) {
        this.attachmentsEnabled = attachmentsEnabled;
        this.assignedAgent = assignedAgent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartedState)) {
            return false;
        }
        StartedState startedState = (StartedState) obj;
        // areEqual treats two null agents as equal.
        return this.attachmentsEnabled == startedState.attachmentsEnabled && Intrinsics.areEqual(this.assignedAgent, startedState.assignedAgent);
    }

    @Override
    public final int hashCode() {
        int flag = this.attachmentsEnabled ? 1 : 0;
        // The ternary leaves flag as 0 or 1. The hash is flag * 31 plus the agent's hash, or plus
        // 0 with no agent, so true with no agent gives 31.
        return ((flag != 0 ? 1 : flag) * 31) + (this.assignedAgent == null ? 0 : this.assignedAgent.hashCode());
    }

    @Override
    public final String toString() {
        return "Started(attachmentsEnabled=" + this.attachmentsEnabled + ", assignedAgent=" + this.assignedAgent + ")";
    }
}
