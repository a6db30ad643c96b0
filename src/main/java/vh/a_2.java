package vh;

/** The chat's clock. */
public final class a_2 {
    public static long b() {
        return System.currentTimeMillis();
    }
}
