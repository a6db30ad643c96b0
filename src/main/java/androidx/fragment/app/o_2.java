package androidx.fragment.app;

/** Fragment transition helpers. */
public final class o_2 {
    /** Completes an operation whose transition ran. */
    public static void j(b2_2 operation) {
        operation.complete();
    }
}
