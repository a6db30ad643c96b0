/*
 * Search state wrapping one required SearchResult, which alone determines equality and hashing.
 */
package app.chat.action;

import kotlin.jvm.internal.Intrinsics;
import model.SearchResult;

public final class WithSearchResult extends SearchState {

    public final SearchResult searchResult;

    public WithSearchResult(SearchResult searchResult) {
        super();
        // The null check lets hashCode call searchResult.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(searchResult, "searchResult");
        this.searchResult = searchResult;
    }

    public int hashCode() {
        return this.searchResult.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WithSearchResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchResult, ((WithSearchResult) obj).searchResult)) {
            return false;
        }
        return true;
    }

    public String toString() {
        // Prints with the WithSearch prefix, the same one WithSearchAnswer uses, so the log text
        // alone does not tell the two apart.
        return "WithSearch(searchResult=" + this.searchResult + ")";
    }
}
