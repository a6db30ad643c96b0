package events

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import beaconmvi.ActionHost
import carousel.CarouselViewModel

/** The view model of a help screen that has none of its own: no states, no events, no actions. */
class DefaultEventBus : CarouselViewModel() {
    private val stateData = MediatorLiveData<Any>()
    private val viewState = MediatorLiveData<Any>()

    override fun onResume(lifecycleOwner: LifecycleOwner) {
    }

    override fun getViewState(): MediatorLiveData<*> = viewState

    override fun getStateData(): MediatorLiveData<*> = stateData

    override fun handleAction(action: ActionHost) {
    }
}
