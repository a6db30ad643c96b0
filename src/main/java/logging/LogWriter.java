package logging;

import android.util.Log;

/**
 * Writes a message to the log under a tag.
 */
public final class LogWriter {
    private LogWriter() {
    }

    public static void write(String tag, String message) {
        Log.w(tag, message);
    }
}
