package checks;

/** Internal consistency checks that fail loudly. */
public final class HardAssert {
    private HardAssert() {
    }

    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + message);
        }
    }
}
