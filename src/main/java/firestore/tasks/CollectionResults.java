package firestore.tasks;

/** What one garbage collection removed. */
public final class CollectionResults {
    public final int documentsRemoved;

    public CollectionResults(int documentsRemoved) {
        this.documentsRemoved = documentsRemoved;
    }
}
