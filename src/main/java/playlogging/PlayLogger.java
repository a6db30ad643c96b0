package playlogging;

import android.util.Log;

/** Log lines of the in-app review client. */
public final class PlayLogger {
    public final String tag;

    public PlayLogger(String tag) {
        this.tag = tag;
    }

    public final void info(String format, Object[] args) {
        Log.i(tag, String.format(format, args));
    }

    public final void error(String message) {
        Log.e(tag, message);
    }
}
