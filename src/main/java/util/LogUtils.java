package util;

import android.util.Log;

/** The in-app messages' debug log. */
public final class LogUtils {
    public static void logDebug(String message) {
        Log.d("FIAM.Display", message);
    }

    public static void logInfo(String message) {
        Log.i("FIAM.Display", message);
    }

    public static void logError(String message) {
        Log.e("FIAM.Display", message);
    }

    public static void logPair(String label, float first, float second) {
        Log.d("FIAM.Display", label + ": (" + first + ", " + second + ")");
    }
}
