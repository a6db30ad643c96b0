package splits;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads one element of a split install test file at the reader's position.
 */
public interface LoadCallback {
    void parseSplitInstallErrors() throws IOException, XmlPullParserException;
}
