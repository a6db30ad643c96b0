/*
 * ChatResult that carries a Throwable. Two instances are equal when their errors are equal, and
 * toString shows the error.
 */
package chat;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends ChatResult {
    public final Throwable error;

    public ErrorState(Throwable error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ErrorState) && Intrinsics.areEqual(this.error, ((ErrorState) obj).error);
    }

    @Override
    public final int hashCode() {
        // The hash comes from the error itself, matching equals on the same field.
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(error=" + this.error + ")";
    }
}
