package splits;

import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads a split install test file: the parser at its position and what is read so far.
 */
public final class SplitInstallReader {
    public final XmlPullParser parser;
    public final Result builder = new Result();

    public SplitInstallReader(XmlPullParser parser) {
        this.parser = parser;
    }

    /** The error code of each module; it must be set before the errors are read. */
    public static final class Result {
        public Map<String, Integer> errorCodesByModule;
    }
}
