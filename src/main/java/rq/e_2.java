package rq;

/** Internal assertions: a failed one throws AssertionError. */
public final class e_2 {
    public static AssertionError k(String format, Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
    }

    public static void r(boolean condition, String format, Object... args) {
        if (!condition) {
            throw k(format, args);
        }
    }
}
