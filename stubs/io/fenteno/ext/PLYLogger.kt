// Stand-in for the paywall SDK (not served): its log, written to the Android log.
package io.fenteno.ext

import android.util.Log

object PLYLogger {
    private const val TAG = "PLYLogger"

    fun d(message: String, exception: Throwable? = null) = Log.d(TAG, message, exception)

    fun i(message: String, exception: Throwable? = null) = Log.i(TAG, message, exception)

    fun w(message: String, exception: Throwable? = null) = Log.w(TAG, message, exception)

    fun e(message: String, exception: Throwable? = null) = Log.e(TAG, message, exception)

    fun internalLog(message: String) = Log.v(TAG, message)
}
