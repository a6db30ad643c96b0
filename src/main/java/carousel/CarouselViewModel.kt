package carousel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import beaconmvi.ActionHost

/**
 * A help screen's view model: the state the screen renders (stateData), the one-shot events it
 * reacts to (viewState, each wrapped once) and the actions it is sent.
 */
abstract class CarouselViewModel : ViewModel() {
    abstract fun onResume(lifecycleOwner: LifecycleOwner)

    abstract fun getViewState(): MediatorLiveData<*>

    abstract fun getStateData(): MediatorLiveData<*>

    abstract fun handleAction(action: ActionHost)

    fun dispatch(action: ActionHost) = handleAction(action)
}
