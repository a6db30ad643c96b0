package util;

import android.util.Log;

/** Debug logging with format arguments. */
public final class LogHelper {
    private LogHelper() {
    }

    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
