/*
 * Handles cancellation of a cancellable continuation by either leaving the exception in a reusable
 * dispatched continuation's state or resuming the continuation with it. For a reusable
 * continuation it loops over the DispatchedCont state with compare-and-set. A claimed state gets
 * the exception stored for later. Another non-Throwable state is swapped for null, and the code
 * then goes on to resume with the exception. A state that already holds a Throwable ends the
 * handling. The exception is taken from getState through resolveException.
 */
package app.coroutines

import dispatch.DispatchedCont
import kotlin.coroutines.resumeWithException


class ContinuationCancelHandler(val continuation: CancellableCont<*>) : CancelHandler() {
    override fun onCancel(cause: Throwable?) {
        val state = getState()
        val cont = continuation
        val exception = cont.resolveException(state)
        val reusable = cont.isReusable()
        var handled = false
        if (reusable) {
            val dispatchedCont = cont.delegate as DispatchedCont<*>
            // A claimed reusable continuation keeps the cause for later; a released one is cancelled right away
            while (true) {
                val currentState = DispatchedCont.stateUpdater.get(dispatchedCont)
                if (currentState == DispatchedCont.REUSABLE_CLAIMED) {
                    var casSuccess = false
                    // Retry the CAS only while the state still equals DispatchedCont.REUSABLE_CLAIMED; once it changes, the
                    // outer loop rereads it and picks a branch again.
                    while (true) {
                        if (DispatchedCont.stateUpdater.compareAndSet(dispatchedCont, DispatchedCont.REUSABLE_CLAIMED, exception)) {
                            casSuccess = true
                            break
                        }
                        if (DispatchedCont.stateUpdater.get(dispatchedCont) !== DispatchedCont.REUSABLE_CLAIMED) {
                            break
                        }
                    }
                    if (casSuccess) {
                        handled = true
                        break
                    }
                } else if (currentState !is Throwable) {
                    // Any state that is neither claimed nor a Throwable is cleared to null, and
                    // handled stays false, so the exception is delivered by resumeWithException
                    // below.
                    var casSuccess = false
                    while (true) {
                        if (DispatchedCont.stateUpdater.compareAndSet(dispatchedCont, currentState, null)) {
                            casSuccess = true
                            break
                        }
                        if (DispatchedCont.stateUpdater.get(dispatchedCont) !== currentState) {
                            break
                        }
                    }
                    if (casSuccess) {
                        break
                    }
                } else {
                    // A Throwable already in the state means a cancellation is on record, so the
                    // continuation is not resumed a second time.
                    handled = true
                    break
                }
            }
        }
        if (!handled) {
            cont.resumeWithException(exception)
            // isReusable is asked again after resuming, and cleanup runs only for a continuation
            // that is not reusable.
            if (!cont.isReusable()) {
                cont.cleanup()
            }
        }
    }

    /**
     * Lets the handler be called as a (Throwable?) -> Unit by forwarding to onCancel.
     */
    override fun invoke(cause: Throwable?) {
        onCancel(cause)
    }
}
