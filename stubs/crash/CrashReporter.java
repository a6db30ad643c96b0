// Stand-in for the crash reporting service (Firebase Crashlytics not served): messages and exceptions go to the log only.
package crash;

import android.util.Log;

public final class CrashReporter {
    public static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.w("CrashReporter", message);
    }

    public void recordException(Throwable throwable) {
        Log.w("CrashReporter", throwable);
    }
}
