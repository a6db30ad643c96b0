package app.proto;

/** A query target: the parent resource and the structured query. */
public final class m1_2 {
    public final String parent;
    public final g1_2 structuredQuery;

    public m1_2(String parent, g1_2 structuredQuery) {
        this.parent = parent;
        this.structuredQuery = structuredQuery;
    }

    public String A() {
        return parent;
    }

    public g1_2 B() {
        return structuredQuery;
    }
}
