package op;

import java.net.IDN;
import java.util.Locale;
import java.util.regex.Pattern;

/** Checks a host name: dot-separated labels of letters, digits and inner hyphens, ending in an alphabetic top-level label. */
public final class c_2 {
    private static final Pattern LABEL = Pattern.compile("[\\p{Alnum}](?:[\\p{Alnum}-]{0,61}[\\p{Alnum}])?");
    private static final Pattern TOP_LABEL = Pattern.compile("\\p{Alpha}{2,63}");

    /** Whether domain is a host name with at least two labels. */
    public boolean c(String domain) {
        if (domain == null || domain.length() > 253) {
            return false;
        }
        String ascii = e(domain);
        if (ascii.endsWith(".")) {
            ascii = ascii.substring(0, ascii.length() - 1);
        }
        String[] labels = ascii.split("\\.", -1);
        if (labels.length < 2) {
            return false;
        }
        for (int i = 0; i < labels.length - 1; i++) {
            if (!LABEL.matcher(labels[i]).matches()) {
                return false;
            }
        }
        String top = labels[labels.length - 1];
        return TOP_LABEL.matcher(top).matches() || top.toLowerCase(Locale.ENGLISH).startsWith("xn--");
    }

    /** The ASCII (punycode) form of a host or authority; the input itself where it cannot be converted. */
    public static String e(String input) {
        try {
            return IDN.toASCII(input, IDN.ALLOW_UNASSIGNED);
        } catch (IllegalArgumentException e) {
            return input;
        }
    }
}
