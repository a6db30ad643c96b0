package android.support.v4.media.session;

import androidx.fragment.app.FragmentManager;

import crash.CrashReporter;
import reporting.ErrorReporter;

/**
 * Outlined helpers that the shrinker moved here from many callers: string joins, the start of a
 * fragment transaction and the report of a caught exception.
 */
public final class a_2 {
    private a_2() {
    }

    /** A new transaction on the manager (both arguments are the same manager). */
    public static androidx.fragment.app.a_2 c(FragmentManager manager, FragmentManager same) {
        return new androidx.fragment.app.a_2(manager);
    }

    public static String i(String a, String b) {
        return a + b;
    }

    public static String j(String a, String b, String c) {
        return a + b + c;
    }

    public static String k(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /** Appends the three strings to builder and returns its text. */
    public static String m(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }

    public static StringBuilder o(String a, int b, String c) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        return builder;
    }

    public static StringBuilder p(String a, String b, String c) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        return builder;
    }

    /** Prints the caught exception and hands it to the crash reporter. */
    public static void t(Throwable throwable, ErrorReporter reporter) {
        throwable.printStackTrace();
        reporter.recordException(throwable);
    }

    public static void t(Throwable throwable, CrashReporter reporter) {
        throwable.printStackTrace();
        reporter.recordException(throwable);
    }

    /** The item of a list row whose type has no view of its own: nothing to read from it. */
    public static void u(Object item) {
    }
}
