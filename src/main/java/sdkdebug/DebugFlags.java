package sdkdebug;

/**
 * Whether the sign-in SDK logs its failures.
 */
public final class DebugFlags {
    public static boolean enabled;

    private DebugFlags() {
    }
}
