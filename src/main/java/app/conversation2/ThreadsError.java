/*
 * Failure outcome of a threads load that wraps the exception. It compares and hashes by that
 * exception alone.
 */
package app.conversation2;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadsError extends ThreadsResult {

    public final Throwable throwable;

    public ThreadsError(Exception exc) {
        this.throwable = exc;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThreadsError)) {
            return false;
        }
        ThreadsError threadsError = (ThreadsError) obj;
        // Throwable does not override equals, so unless the exception class does, matching needs
        // the very same exception instance.
        return Intrinsics.areEqual(this.throwable, threadsError.throwable);
    }

    public final int hashCode() {
        return this.throwable.hashCode();
    }

    public final String toString() {
        return "Error(throwable=" + this.throwable + ")";
    }
}
