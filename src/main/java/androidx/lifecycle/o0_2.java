package androidx.lifecycle;

/**
 * The live data that the app's view models and repositories publish their state through.
 */
public class o0_2<T> extends n0_2<T> {
    public o0_2() {
    }

    public o0_2(T value) {
        super(value);
    }
}
