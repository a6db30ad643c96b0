/*
 * A HomeState variant holding a list of suggestions and a signature string, compared by value. Two
 * instances are equal when both fields are equal, and hashCode folds suggestions first and then
 * signature with the usual multiplier of 31.
 */
package app.beacon.conversation;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AnswersOnly extends HomeState {

    public final List suggestions;

    public final String signature;

    public AnswersOnly(List suggestions, String signature) {
        // Only signature is checked for null. suggestions is stored as given, and equals compares
        // it with the null-safe Intrinsics.areEqual.
        Intrinsics.checkNotNullParameter(signature, "signature");

        this.suggestions = suggestions;
        this.signature = signature;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof AnswersOnly)) return false;

        if (!Intrinsics.areEqual(suggestions, ((AnswersOnly) other).suggestions)) return false;
        if (!Intrinsics.areEqual(signature, ((AnswersOnly) other).signature)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = suggestions.hashCode();
        result = result * 31 + signature.hashCode();

        return result;
    }

    @Override
    public final String toString() {
        return "AnswersOnly(suggestions=" + suggestions + ", signature=" + signature + ")";
    }
}
