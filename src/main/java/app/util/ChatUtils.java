package app.util;

/** Text helpers for the chat cards' loosely typed values. */
public final class ChatUtils {
    private ChatUtils() {
    }

    /** The value as text; null gives "". */
    public static String stringValue(Object value) {
        return value == null ? "" : value.toString();
    }
}
