package strings;

/**
 * String building helpers of compiled Kotlin string templates.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** A builder holding the text. */
    public static StringBuilder createBuilder(String text) {
        return new StringBuilder(text);
    }

    /** A builder holding the two texts, one after the other. */
    public static StringBuilder startBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /** The builder's text with the value and the closing text appended. */
    public static String appendLast(StringBuilder builder, boolean value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendFinal(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }
}
