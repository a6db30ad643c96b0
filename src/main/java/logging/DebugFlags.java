package logging;

/**
 * Whether the live chat logs what it swallows (a failed retry of a message, for one).
 */
public final class DebugFlags {
    public static boolean enabled;

    private DebugFlags() {
    }
}
