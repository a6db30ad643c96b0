package collector

import app.state.ErrorState
import com.melvinia.beacon.internal.presentation.mvi.legacy.BaseBeaconViewStateReducer
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** A reducer's coroutine failures become its error state (kind 2: the conversation screen). */
class ReducerFlowCollector(private val reducer: BaseBeaconViewStateReducer, val kind: Int) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        reducer.setViewState(ErrorState(exception))
    }
}
