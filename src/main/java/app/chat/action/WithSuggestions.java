/*
 * Search state holding a required list of suggestions, which alone drives equality and hashing.
 */
package app.chat.action;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WithSuggestions extends SearchState {

    public final List suggestions;

    public WithSuggestions(List suggestions) {
        super();
        Intrinsics.checkNotNullParameter(suggestions, "suggestions");
        this.suggestions = suggestions;
    }

    public int hashCode() {
        // The list hash depends on element order, so the same suggestions in another order usually
        // hash differently.
        return this.suggestions.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WithSuggestions)) {
            return false;
        }
        // Two instances are equal only when both lists hold equal elements in the same order.
        if (!Intrinsics.areEqual(this.suggestions, ((WithSuggestions) obj).suggestions)) {
            return false;
        }
        return true;
    }

    public String toString() {
        return "WithSuggestions(suggestions=" + this.suggestions + ")";
    }
}
