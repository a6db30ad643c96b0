package remote;

import android.util.Log;

/**
 * Logging of the document store's backend connection.
 */
public final class RemoteLog {
    private RemoteLog() {
    }

    public static void debug(String tag, String format, Object... args) {
        Log.d("Firestore", tag + ": " + String.format(format, args));
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w("Firestore", tag + ": " + String.format(format, args));
    }
}
