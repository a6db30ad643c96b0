package op;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * The parts of the URL check: the default checker (j) with its allowed schemes (c) and host check
 * (d), and the patterns of a scheme (e), an authority (f: IPv6 literal, host, port, rest), a path
 * (g) and a query (h).
 */
public final class g_2 {
    public static final Pattern e = Pattern.compile("^\\p{Alpha}[\\p{Alnum}+\\-.]*$");
    public static final Pattern f = Pattern.compile("^(?:\\[([0-9a-fA-F:.%]+)\\]|(?:[^@/\\[\\]]*@)?([\\p{Alnum}\\-.]*))(?::(\\d*))?(.*)$");
    public static final Pattern g = Pattern.compile("^(/[-\\w:@&?=+,.!/~*'%$_;()]*)?$");
    public static final Pattern h = Pattern.compile("^\\S*$");
    public static final g_2 j = new g_2("http", "https", "ftp");

    public final Set<String> c;
    public final c_2 d = new c_2();

    public g_2(String... schemes) {
        c = Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(schemes)));
    }
}
