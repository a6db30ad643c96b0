package dispatch

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * A continuation that runs its delegate through a dispatcher. While it is reused, its state holds
 * REUSABLE_CLAIMED, or the cause of a cancellation that came in meanwhile.
 */
class DispatchedCont<T>(val continuation: Continuation<T>) : Continuation<T> {
    @Volatile
    @JvmField
    var state: Any? = null

    override val context: CoroutineContext
        get() = continuation.context

    override fun resumeWith(result: Result<T>) {
        continuation.resumeWith(result)
    }

    companion object {
        @JvmField
        val REUSABLE_CLAIMED = Any()

        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<DispatchedCont<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(DispatchedCont::class.java, Any::class.java, "state")
    }
}
