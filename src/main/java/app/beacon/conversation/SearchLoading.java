package app.beacon.conversation;

import qd.r_2;

/**
 * In-progress search. Equality and hash depend only on searchTerm, which must be non-null when
 * hashed.
 */
public final class SearchLoading extends SearchState {

    public final String searchTerm;

    public SearchLoading(String searchTerm) {
        r_2.r(searchTerm, "searchTerm");

        this.searchTerm = searchTerm;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof SearchLoading)) return false;

        if (!r_2.h(searchTerm, ((SearchLoading) other).searchTerm)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return searchTerm.hashCode();
    }

    @Override
    public final String toString() {
        // Prints "Loading(...)" rather than the class name.
        return "Loading(searchTerm=" + searchTerm + ")";
    }
}
