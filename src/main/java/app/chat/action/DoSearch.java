/*
 * Search request carrying a non-null query and a page number. Two requests are equal only when
 * both values match, so the same query for a different page is a distinct request.
 */
package app.chat.action;

import kotlin.jvm.internal.Intrinsics;

public final class DoSearch extends events.Delay {
    public final String query;
    public final int page;

    public DoSearch(String str, int i) {
        super(null);
        Intrinsics.checkNotNullParameter(str, "query");
        this.query = str;
        this.page = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoSearch)) {
            return false;
        }
        DoSearch doSearch = (DoSearch) obj;
        if (!Intrinsics.areEqual(this.query, doSearch.query)) {
            return false;
        }
        if (this.page != doSearch.page) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The page number is added directly. For example, a query hashing to 10 on page 2 gives 10
        // * 31 + 2 = 312.
        return (this.query.hashCode() * 31) + this.page;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DoSearch(query=");
        stringBuilder.append(this.query);
        stringBuilder.append(", page=");
        stringBuilder.append(this.page);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
