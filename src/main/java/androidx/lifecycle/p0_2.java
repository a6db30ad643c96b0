package androidx.lifecycle;

/**
 * Observer of live data; each value reaches b.
 */
public interface p0_2 extends Observer {
    void b(Object value);

    @Override
    default void onChanged(Object value) {
        b(value);
    }
}
