package locale;

import java.io.IOException;

import okio.BufferedSink;

/**
 * Writes a string as a quoted JSON string: quotes, backslashes, control characters and the line
 * and paragraph separators are escaped.
 */
public final class AppLocaleStore {
    private AppLocaleStore() {
    }

    public static void writeString(BufferedSink sink, String value) throws IOException {
        sink.writeByte('"');
        int last = 0;
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            String replacement;
            if (c == '"') {
                replacement = "\\\"";
            } else if (c == '\\') {
                replacement = "\\\\";
            } else if (c == '\u2028') {
                replacement = "\\u2028";
            } else if (c == '\u2029') {
                replacement = "\\u2029";
            } else if (c < 0x20) {
                switch (c) {
                    case '\b': replacement = "\\b"; break;
                    case '\t': replacement = "\\t"; break;
                    case '\n': replacement = "\\n"; break;
                    case '\f': replacement = "\\f"; break;
                    case '\r': replacement = "\\r"; break;
                    default: replacement = String.format("\\u%04x", (int) c); break;
                }
            } else {
                continue;
            }
            if (last < i) {
                sink.writeUtf8(value, last, i);
            }
            sink.writeUtf8(replacement);
            last = i + 1;
        }
        if (last < length) {
            sink.writeUtf8(value, last, length);
        }
        sink.writeByte('"');
    }
}
