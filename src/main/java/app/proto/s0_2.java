package app.proto;

/** The collection a query reads: its id, and whether all collections of that id are meant. */
public final class s0_2 {
    public final String collectionId;
    public final boolean allDescendants;

    public s0_2(String collectionId, boolean allDescendants) {
        this.collectionId = collectionId;
        this.allDescendants = allDescendants;
    }

    public boolean z() {
        return allDescendants;
    }

    public String A() {
        return collectionId;
    }
}
