package androidx.fragment.app;

/** A runtime error of the given kind; kind 12 is a when over a closed set that matched no branch. */
public final class a0_2 extends RuntimeException {
    public final int kind;

    public a0_2(int kind, int unused) {
        super(kind == 12 ? "No when branch matched" : "Unexpected state " + kind);
        this.kind = kind;
    }
}
