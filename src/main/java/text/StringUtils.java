package text;

/** Outlined string building: the pieces are joined in the order given. */
public final class StringUtils {
    private StringUtils() {
    }

    /** Appends the value and the closing text, and returns the whole string. */
    public static String appendAndFinish(StringBuilder builder, Object value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String build(StringBuilder builder, Object value, String end) {
        return appendAndFinish(builder, value, end);
    }

    public static String appendSeparator(String text, String separator) {
        return text + separator;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    /** The builder's text followed by four more pieces. */
    public static String joinFive(StringBuilder builder, String second, String third, String fourth, String fifth) {
        return builder.append(second).append(third).append(fourth).append(fifth).toString();
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder startBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
