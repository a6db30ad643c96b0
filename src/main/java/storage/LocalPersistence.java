package storage;

import com.google.common.base.Supplier;

/** The local store's persistence: runs an action as one named transaction. */
public class LocalPersistence {
    public Object runTransaction(String action, Supplier operation) {
        return operation.get();
    }
}
