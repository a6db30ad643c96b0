package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * A continuation that can be cancelled. A reusable one runs through a dispatched delegate that
 * may be used again.
 */
abstract class CancellableCont<T>(val delegate: Continuation<T>) : Continuation<T> {
    override val context: CoroutineContext
        get() = delegate.context

    /** Whether the delegate may be used again after this continuation is done. */
    abstract fun isReusable(): Boolean

    /** The exception a cancellation with the given state resumes with. */
    open fun resolveException(state: Any?): Throwable =
        state as? Throwable ?: java.util.concurrent.CancellationException("Continuation was cancelled")

    /** Releases what the continuation holds once it has been resumed. */
    abstract fun cleanup()
}
