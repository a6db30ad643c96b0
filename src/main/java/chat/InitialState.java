/*
 * ChatState holding an agents list that the constructor rejects if null. equals, hashCode and
 * toString all go through the list.
 */
package chat;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InitialState extends ChatState {
    public final List agents;

    public InitialState(List agents) {
        super();
        Intrinsics.checkNotNullParameter(agents, "agents");
        this.agents = agents;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // List equality is by element and order, so [a, b] and [b, a] differ.
        return (obj instanceof InitialState) && Intrinsics.areEqual(this.agents, ((InitialState) obj).agents);
    }

    @Override
    public final int hashCode() {
        return this.agents.hashCode();
    }

    @Override
    public final String toString() {
        return "Initial(agents=" + this.agents + ")";
    }
}
