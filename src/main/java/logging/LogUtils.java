package logging;

import android.util.Log;

/** Log helpers. */
public final class LogUtils {
    private LogUtils() {
    }

    /** Logs label and value as one line. */
    public static void logPair(String label, String value, String tag) {
        Log.d(tag, label + value);
    }
}
