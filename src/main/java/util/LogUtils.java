package util;

import android.util.Log;

/**
 * Debug logging of the in-app message display.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void logDebug(String message) {
        Log.d("FIAM.Display", message);
    }
}
