/*
 * SearchState variant carrying a non-null search term, compared and hashed by that term alone;
 * toString labels it Error.
 */
package app.beacon.conversation;

import kotlin.jvm.internal.Intrinsics;

public final class SearchError extends SearchState {

    public final String searchTerm;

    public SearchError(String searchTerm) {
        Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");

        this.searchTerm = searchTerm;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof SearchError)) return false;

        if (!Intrinsics.areEqual(searchTerm, ((SearchError) other).searchTerm)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is just the term's own hash, which matches equals, since equals looks only at
        // searchTerm.
        return searchTerm.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(searchTerm=" + searchTerm + ")";
    }
}
