package androidx.lifecycle;

/**
 * Live data whose value its owner sets.
 */
public class n0_2<T> extends j0_2<T> {
    public n0_2() {
    }

    public n0_2(T value) {
        super(value);
    }
}
