/*
 * SearchState variant holding a list of items and a hasMore flag, compared by value over both
 * fields; toString labels it More.
 */
package app.beacon.conversation;

import java.util.ArrayList;
import java.util.List;

public final class SearchMore extends SearchState {

    public final List items;

    public final boolean hasMore;

    public SearchMore(List items, boolean hasMore) {
        this.items = items;
        this.hasMore = hasMore;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof SearchMore)) return false;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(items, ((SearchMore) other).items)) return false;
        if (hasMore != ((SearchMore) other).hasMore) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Example: items whose hash is 2 with hasMore false give 2*31 + 0 = 62.
        int result = items.hashCode();

        result = result * 31 + (hasMore ? 1 : 0);

        return result;
    }

    @Override
    public final String toString() {
        return "More(items=" + items + ", hasMore=" + hasMore + ")";
    }
}
