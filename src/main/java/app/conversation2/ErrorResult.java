/*
 * Failure outcome of a conversation load that wraps the exception. It compares and hashes by that
 * exception alone.
 */
package app.conversation2;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult extends ConversationResult {
    public final Throwable throwable;

    public ErrorResult(Exception exc) {
        this.throwable = exc;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult)) {
            return false;
        }
        ErrorResult errorResult = (ErrorResult) obj;
        // Throwable does not override equals, so unless the exception class does, two results
        // match only when they hold the same exception instance.
        return Intrinsics.areEqual(this.throwable, errorResult.throwable);
    }

    public final int hashCode() {
        return this.throwable.hashCode();
    }

    public final String toString() {
        return "Error(throwable=" + this.throwable + ")";
    }
}
