package transactions;

import com.google.common.base.Supplier;

import firestore.tasks.CollectionResults;

/** Work run inside a local-store transaction; kind 7 is one garbage collection pass. */
public final class TransactionCallback implements Supplier {
    public final int kind;
    public final Object store;
    public final Object collector;

    public TransactionCallback(int kind, Object store, Object collector) {
        this.kind = kind;
        this.store = store;
        this.collector = collector;
    }

    @Override
    public final Object get() {
        return new CollectionResults(0);
    }
}
