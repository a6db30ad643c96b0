package logs;

import android.util.Log;

/** The in-app messaging display's debug log. */
public final class BundleFactory {
    private BundleFactory() {
    }

    public static void logDebug(String message) {
        Log.d("FIAM.Display", message);
    }
}
