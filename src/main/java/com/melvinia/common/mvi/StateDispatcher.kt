package com.melvinia.common.mvi

import android.os.Parcelable

/** How the MVI reducers hand on a new state: stored as it is, or posted through the reducer's hook. */
object StateDispatcher {
    fun <S : Parcelable> updateState(reducer: MviReducer<*, S, *>, state: S) = reducer.updateState(state)

    fun <S : Parcelable> postState(reducer: MviReducer<*, S, *>, state: S) = reducer.dispatch(state)
}
