/*
 * Base reducer that holds a HomeAction view state in liveState and click events in the events
 * handler; subclasses implement handleAction and publish through the four setters. setViewState
 * and applyViewState differ only in calling liveState.i or liveState.k, and postEvent and
 * dispatchEvent make the same split after wrapping each event in a new EventWrapper. The lifecycle
 * callbacks are empty, and all but b are final.
 */
package com.melvinia.beacon.internal.presentation.mvi.legacy

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.a0_2
import androidx.lifecycle.k_2
import androidx.lifecycle.o0_2
import app.dispatch5.DispatchHandler
import app.ui.observer.ValueHolder as EventWrapper
import beaconmvi.ActionClickListener
import beaconmvi.ActionHost
import app.state.HomeAction

abstract class BaseBeaconViewStateReducer : k_2, a0_2 {
    val liveState = o0_2<HomeAction>()
    val events = DispatchHandler(14)

    fun setViewState(viewState: HomeAction) {
        liveState.i(viewState)
    }

    fun applyViewState(viewState: HomeAction) {
        liveState.k(viewState)
    }

    /**
     * Only the o0_2 part of this cast is checked at run time; the EventWrapper type argument is
     * not.
     */
    @Suppress("UNCHECKED_CAST")
    fun postEvent(event: ActionClickListener) {
        (events.liveData as o0_2<EventWrapper>).i(EventWrapper(event))
    }

    @Suppress("UNCHECKED_CAST")
    fun dispatchEvent(event: ActionClickListener) {
        (events.liveData as o0_2<EventWrapper>).k(EventWrapper(event))
    }

    abstract fun handleAction(
        action: ActionHost,
        viewState: HomeAction
    )

    override fun b(owner: LifecycleOwner) {
    }

    final override fun onPause(owner: LifecycleOwner) {
    }

    final override fun onCreate(owner: LifecycleOwner) {
    }

    final override fun onStart(owner: LifecycleOwner) {
    }

    final override fun onDestroy(owner: LifecycleOwner) {
    }

    final override fun onStop(owner: LifecycleOwner) {
    }
}
