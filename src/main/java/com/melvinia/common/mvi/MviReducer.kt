package com.melvinia.common.mvi

import android.os.Parcelable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.glue.MultiAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.scope.ContextScope
import store.StateBinder
import store.StateEntry
import store.ViewModelScope

abstract class MviReducer<in A : Any, S : Parcelable, E : Any>(
    scope: ViewModelScope
) : DefaultLifecycleObserver {

    lateinit var viewModelScope: CoroutineScope

    /** The scope the reducer launches its work in: the view model's. */
    val reducerScope: CoroutineScope get() = viewModelScope

    /**
     * Null when the scope has no executor factory.
     */
    private val stateBinder: StateBinder? = scope.executorFactory?.let { StateBinder(it, this) }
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

    private val dispatch: Lazy<(A) -> Unit> = lazy {
        { action: A -> reduce(action, getState()) }
    }

    private val dispatcherPool = MultiAdapter(21, 0)

    @Suppress("UNCHECKED_CAST")
    private val effectFlow = dispatcherPool.target as MutableSharedFlow<E>
    // Each effect taken leaves the replay, so a screen that collects again (started after being
    // stopped a while) is not given it a second time.
    private val lifecycleRegistry = effectFlow.asSharedFlow().onEach { effectFlow.resetReplayCache() }.asLiveData()

    /** The one-off effects, for the screen to observe. */
    val effects: LiveData<E> get() = lifecycleRegistry

    /** The states, for the screen to observe. */
    @Suppress("UNCHECKED_CAST")
    val states: LiveData<S> get() = savedStates.value.asLiveData().map { it.state as S }

    @Suppress("UNCHECKED_CAST")
    fun getState(): S = savedStates.value.replayCache.last().state as S

    val currentState: S get() = getState()

    /** Hands an action to reduce, in the view model's scope. */
    fun dispatchAction(action: A) {
        // viewModelScope must be assigned before the first dispatch, or the lateinit access
        // throws. reduce reads the state current when the coroutine runs.
        viewModelScope.launch {
            dispatch.value.invoke(action)
        }
    }

    /** A new state goes out through postState, which subclasses may hook. */
    fun dispatch(state: S) = postState(state)

    /** An effect goes out to the screen once. */
    fun dispatch(effect: E) = emit(effect)

    fun emit(effect: E) {
        effectFlow.tryEmit(effect)
    }

    fun sendEvent(effect: E) = emit(effect)

    protected open fun postState(definiteState: S) {
        updateState(definiteState)
    }

    /** Stores the state without the postState hook. */
    fun updateState(state: S) {
        savedStates.value.value = StateEntry(state)
    }

    abstract val stateKey: String

    protected abstract fun createInitialState(): S

    abstract fun reduce(action: A, previousState: S)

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
