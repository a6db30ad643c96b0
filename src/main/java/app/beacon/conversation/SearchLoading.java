/*
 * SearchState variant carrying a non-null search term, compared and hashed by that term alone;
 * toString labels it Loading.
 */
package app.beacon.conversation;

import kotlin.jvm.internal.Intrinsics;

public final class SearchLoading extends SearchState {

    public final String searchTerm;

    public SearchLoading(String searchTerm) {
        Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");

        this.searchTerm = searchTerm;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof SearchLoading)) return false;

        if (!Intrinsics.areEqual(searchTerm, ((SearchLoading) other).searchTerm)) return false;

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
        return "Loading(searchTerm=" + searchTerm + ")";
    }
}
