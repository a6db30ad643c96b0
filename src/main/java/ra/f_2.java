package ra;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads the split-install error table of an XML resource: each "split-install-error" element's
 * code and name attributes.
 */
public final class f_2 {
    public final XmlPullParser parser;
    public final HashMap<String, String> errors = new HashMap<>();

    public f_2(XmlPullParser parser) {
        this.parser = parser;
    }

    /** Runs the handler at each element of that name, to the end of the document. */
    public void a(String name, e_2 handler) throws IOException, XmlPullParserException {
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && name.equals(parser.getName())) {
                handler.zza();
            }
        }
    }
}
