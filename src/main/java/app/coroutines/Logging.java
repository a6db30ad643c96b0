package app.coroutines;

import android.util.Log;

/**
 * Static logging and precondition helpers of the image loaders: messages go to the Android log
 * under the tag ImageLoader, formatted with their arguments.
 */
public final class Logging {
    public static final String TAG = "ImageLoader";

    private Logging() {
    }

    /** Logs at the priority (Log.VERBOSE..Log.ASSERT), with the throwable's stack trace if any. */
    public static void log(int priority, Throwable throwable, String message, Object... args) {
        String text = args.length > 0 ? String.format(message, args) : message;
        if (throwable != null) {
            text = (text == null ? throwable.getMessage() : text) + "\n" + Log.getStackTraceString(throwable);
        }
        Log.println(priority, TAG, text);
    }

    public static void debug(String message, Object... args) {
        log(Log.DEBUG, null, message, args);
    }

    public static void info(String message, Object... args) {
        log(Log.INFO, null, message, args);
    }

    public static void logException(Throwable throwable) {
        log(Log.ERROR, throwable, null);
    }

    /** The value; a NullPointerException when it is null. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T requireNonNull(T value) {
        return checkNotNull(value);
    }
}
