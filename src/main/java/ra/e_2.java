package ra;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/** Reads the element the parser stands on. */
public interface e_2 {
    void zza() throws IOException, XmlPullParserException;
}
