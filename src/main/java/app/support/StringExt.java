package app.support;

/**
 * Joins a text and a number.
 */
public final class StringExt {
    private StringExt() {
    }

    public static String append(String text, long value) {
        return text + value;
    }
}
