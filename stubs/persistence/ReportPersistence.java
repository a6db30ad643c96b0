// Stand-in for the crash reporter's report store (crash reporting is not served): only its charset is read.
package persistence;

import java.nio.charset.Charset;

public final class ReportPersistence {
    public static final Charset charset = Charset.forName("UTF-8");
}
