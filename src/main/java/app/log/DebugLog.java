/*
 * Volley-tagged logging helpers that prefix each message with the thread id and the calling
 * Class.method, which is found by walking a fresh stack trace. Verbose output is gated by
 * DEBUG_ENABLED, read once when the class loads; debug and error output is always written.
 */
package app.log;

import android.util.Log;

import java.util.Locale;

public abstract class DebugLog {
   public static String buildMessage(String format, Object... args) {
      String msg = String.format(Locale.US, format, args);
      StackTraceElement[] trace = (new Throwable()).fillInStackTrace().getStackTrace();
      // Stays "<unknown>" if every frame from index 2 onward belongs to DebugLog.
      String caller = "<unknown>";

      // Skip this class's own frames to find the calling method.
      for(int i = 2; i < trace.length; ++i) {
         if (!trace[i].getClassName().equals(CLASS_NAME)) {
            String callingClass = trace[i].getClassName();
            callingClass = callingClass.substring(callingClass.lastIndexOf(46) + 1);
            callingClass = callingClass.substring(callingClass.lastIndexOf(36) + 1);
            caller = strings.StringUtils.startBuilder(callingClass, ".").append(trace[i].getMethodName()).toString();
            break;
         }
      }

      // Gives output such as "[12] Caller.method: msg", where 12 is the current thread's id.
      return String.format(Locale.US, "[%d] %s: %s", Long.valueOf(Thread.currentThread().getId()), caller, msg);
   }

   public static void logDebug(String format, Object... args) {
      String msg = buildMessage(format, args);
      Log.d("Volley", msg);
   }

   public static void logError(String format, Object... args) {
      String msg = buildMessage(format, args);
      Log.e("Volley", msg);
   }

   public static void logVerbose(String format, Object... args) {
      // Skips building the message entirely when verbose logging is off, avoiding the stack walk.
      if (DEBUG_ENABLED) {
         String msg = buildMessage(format, args);
         Log.v("Volley", msg);
      }

   }

   /**
    * Level 2 is Log.VERBOSE; the check runs once at class load, so changing the tag's level later
    * does not affect this flag.
    */
   public static final boolean DEBUG_ENABLED = Log.isLoggable("Volley", 2);
   public static final String CLASS_NAME = DebugLog.class.getName();
}
