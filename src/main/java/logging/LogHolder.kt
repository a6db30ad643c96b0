package logging

import android.util.Log

/**
 * The help's log. Messages go to the Android log under the tag "Beacon"; calls without a message
 * only mark that a path was taken (their text was stripped from the build).
 */
object LogHolder {
    private const val TAG = "Beacon"

    @JvmField val tree = LogTree
    @JvmField val logger = LogTree

    @JvmStatic fun debug(message: String) = Log.d(TAG, message)
    @JvmStatic fun info(message: String) = Log.i(TAG, message)
    @JvmStatic fun warn(message: String) = Log.w(TAG, message)
    @JvmStatic fun error(message: String) = Log.e(TAG, message)
    @JvmStatic fun i(vararg args: Any?) = Log.i(TAG, args.joinToString(" "))
}

/** The same log, reached as a tree (debug, info, warn, log) or a logger (d). */
object LogTree {
    private const val TAG = "Beacon"
    @JvmStatic fun debug(vararg args: Any?) = Log.d(TAG, args.joinToString(" "))
    @JvmStatic fun i(vararg args: Any?) = Log.i(TAG, args.joinToString(" "))
    @JvmStatic fun info(vararg args: Any?) = Log.i(TAG, args.joinToString(" "))
    @JvmStatic fun warn(vararg args: Any?) = Log.w(TAG, args.joinToString(" "))
    @JvmStatic fun error(vararg args: Any?) = Log.e(TAG, args.joinToString(" "))
    @JvmStatic fun log(vararg args: Any?) = Log.v(TAG, args.joinToString(" "))
    @JvmStatic fun d(vararg args: Any?) = Log.d(TAG, args.joinToString(" "))
}

/** The realtime layer's name for the same log. */
object Logger {
    @JvmStatic fun debug(vararg args: Any?) = LogTree.debug(*args)
    @JvmStatic fun warn(vararg args: Any?) = LogTree.warn(*args)
    @JvmStatic fun error(vararg args: Any?) = LogTree.log(*args)
    @JvmStatic fun exception(vararg args: Any?) = LogTree.warn(*args)
}
