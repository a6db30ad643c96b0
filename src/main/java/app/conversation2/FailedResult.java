/*
 * Failure outcome under Delay that wraps an exception. It compares and hashes by that exception
 * alone.
 */
package app.conversation2;

import app.outcome.Delay;

import kotlin.jvm.internal.Intrinsics;

public final class FailedResult extends Delay {
    public final Throwable throwable;

    public FailedResult(Exception exc) {
        // The superclass is built with null; only the throwable carries information here.
        super(null);
        this.throwable = exc;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedResult)) {
            return false;
        }
        FailedResult failedResult = (FailedResult) obj;
        return Intrinsics.areEqual(this.throwable, failedResult.throwable);
    }

    public final int hashCode() {
        return this.throwable.hashCode();
    }

    public final String toString() {
        // Prints as Error, the same text ErrorResult uses, so the log text alone does not tell the
        // two types apart.
        return "Error(throwable=" + this.throwable + ")";
    }
}
