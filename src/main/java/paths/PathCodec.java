package paths;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.firestore.model.o_2;

/**
 * Reads a document path as the store keeps it: each segment ends with \u0001\u0001; inside a
 * segment \u0001\u0010 stands for \u0000 and \u0001\u0011 for \u0001.
 */
public final class PathCodec {
    private PathCodec() {
    }

    public static Builder decode(String encoded) {
        List<String> segments = new ArrayList<>();
        StringBuilder segment = new StringBuilder();
        int length = encoded.length();
        for (int i = 0; i < length; i++) {
            char c = encoded.charAt(i);
            if (c == '\u0001' && i + 1 < length) {
                char next = encoded.charAt(++i);
                if (next == '\u0001') {
                    segments.add(segment.toString());
                    segment.setLength(0);
                } else if (next == '\u0010') {
                    segment.append('\u0000');
                } else if (next == '\u0011') {
                    segment.append('\u0001');
                } else {
                    throw new IllegalArgumentException("Invalid encoded resource path: \"" + encoded + "\"");
                }
            } else {
                segment.append(c);
            }
        }
        return new Builder(segments);
    }

    /** The decoded segments, made into a path by build. */
    public static final class Builder {
        public final List<String> segments;

        Builder(List<String> segments) {
            this.segments = segments;
        }

        public o_2 build() {
            return new o_2(segments);
        }
    }
}
