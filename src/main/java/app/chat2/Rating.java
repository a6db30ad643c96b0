/*
 * Rating action that carries the AssignedAgent being rated. Equality and hashing depend only on
 * that agent, compared through Intrinsics.areEqual.
 */
package app.chat2;

import chatmodel.AssignedAgent;
import kotlin.jvm.internal.Intrinsics;

public final class Rating extends RatingAction {
    public final AssignedAgent assignedAgent;

    public Rating(AssignedAgent assignedAgent) {
        super();
        this.assignedAgent = assignedAgent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Rating)) {
            return false;
        }
        final AssignedAgent assignedAgent = this.assignedAgent;
        // areEqual treats two nulls as equal and otherwise uses AssignedAgent's equals.
        if (!Intrinsics.areEqual(assignedAgent, ((Rating) other).assignedAgent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.assignedAgent.hashCode();
    }

    @Override
    public final String toString() {
        String str = "Rating(assignedAgent=" + this.assignedAgent + ")";
        return str;
    }
}
