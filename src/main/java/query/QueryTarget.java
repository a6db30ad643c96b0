package query;

import com.google.firebase.firestore.model.o_2;

/**
 * What a query asks the store for: the documents under a path.
 */
public final class QueryTarget {
    public final o_2 path;

    public QueryTarget(o_2 path) {
        this.path = path;
    }
}
