/*
 * SearchState variant holding a list of items and a hasMore flag, compared by value over both
 * fields; toString labels it Initial.
 */
package app.beacon.conversation;

import java.util.ArrayList;
import java.util.List;

public final class SearchInitial extends SearchState {

    public final List items;

    public final boolean hasMore;

    public SearchInitial(List items, boolean hasMore) {
        this.items = items;
        this.hasMore = hasMore;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof SearchInitial)) return false;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(items, ((SearchInitial) other).items)) return false;
        if (hasMore != ((SearchInitial) other).hasMore) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Example: items whose hash is 7 with hasMore true give 7*31 + 1 = 218.
        int result = items.hashCode();

        result = result * 31 + (hasMore ? 1 : 0);

        return result;
    }

    @Override
    public final String toString() {
        return "Initial(items=" + items + ", hasMore=" + hasMore + ")";
    }
}
