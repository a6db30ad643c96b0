/*
 * Immutable rating view event that carries a StateBase output. handleEvent in RatingChatView
 * publishes that output on the view's shared flow. Equality and hashing depend only on that
 * output.
 */
package app.chat2;

import kotlin.jvm.internal.Intrinsics;

public final class Close extends RatingViewEvent {
    public final StateBase output;

    public Close(StateBase output) {
        super();
        this.output = output;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Close)) {
            return false;
        }
        final StateBase eq = this.output;
        // Intrinsics.areEqual counts two nulls as equal and otherwise defers to the output's own
        // equals.
        if (!Intrinsics.areEqual(eq, ((Close) other).output)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the output's hash, so equal events hash alike.
        return this.output.hashCode();
    }

    @Override
    public final String toString() {
        String str = "Close(output=" + this.output + ")";
        return str;
    }
}
