package cc;

import com.google.firebase.firestore.model.o_2;

import java.util.List;

/** A query target: path, collection group, filters, orderings, limit (-1: none) and bounds. */
public final class b0_2 {
    public final o_2 path;
    public final String collectionGroup;
    public final List filters;
    public final List orderBys;
    public final long limit;
    public final e_2 startAt;
    public final e_2 endAt;

    public b0_2(o_2 path, String collectionGroup, List filters, List orderBys, long limit, e_2 startAt, e_2 endAt) {
        this.path = path;
        this.collectionGroup = collectionGroup;
        this.filters = filters;
        this.orderBys = orderBys;
        this.limit = limit;
        this.startAt = startAt;
        this.endAt = endAt;
    }
}
