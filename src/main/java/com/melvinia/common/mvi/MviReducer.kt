package com.melvinia.common.mvi

import android.os.Parcelable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import do_.e_2
import app.glue.MultiAdapter
import app.helper.StateDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.scope.ContextScope
import store.StateBinder
import store.StateEntry
import store.ViewModelScope

abstract class MviReducer<in A : Any, S : Parcelable, out E : Any>(
    scope: ViewModelScope
) : DefaultLifecycleObserver {

    lateinit var viewModelScope: CoroutineScope

    /**
     * Null when the scope has no executor factory.
     */
    private val stateBinder: StateBinder<A>? = scope.executorFactory?.let { StateBinder(it, this) }
    protected val config: ContextScope = scope.config

    /**
     * Lazy, so createInitialState runs at most once, on first use rather than during construction.
     */
    private val initialState: Lazy<S> = lazy { createInitialState() }

    /**
     * Seeded with the initial state, so the replay cache is never empty when getState reads it.
     */
    private val savedStates: Lazy<MutableStateFlow<StateEntry>> = lazy {
        MutableStateFlow(StateEntry(initialState.value))
    }

    private val dispatch: Lazy<(Any) -> Unit> = lazy {
        { action: Any -> reduce(action, getState()) }
    }

    private val dispatcherPool = MultiAdapter(21, 0)
    private val lifecycleRegistry = e_2(dispatcherPool.flushCache).asLiveData()

    @Suppress("UNCHECKED_CAST")
    fun getState(): S = savedStates.value.replayCache.last().state as S

    fun dispatch(action: Any) {
        // viewModelScope must be assigned before the first dispatch, or the lateinit access
        // throws. reduce reads the state current when the coroutine runs.
        viewModelScope.launch {
            dispatch.value.invoke(action)
        }
    }

    protected open fun postState(definiteState: S) {
        StateDispatcher.publish(this, definiteState)
    }

    protected abstract fun getStateKey(): String

    protected abstract fun createInitialState(): S

    protected abstract fun reduce(action: Any, state: S)

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
