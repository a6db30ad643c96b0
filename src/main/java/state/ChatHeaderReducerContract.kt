package state

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvinia.common.mvi.MviReducer

/** The view model of a screen or view run by an MviReducer: its states, its effects, and d for an action. */
class ChatHeaderReducerContract(reducer: MviReducer<*, *, *>) : ViewModel() {

    @Suppress("UNCHECKED_CAST")
    val reducer = reducer as MviReducer<Any, Parcelable, Any>

    init {
        this.reducer.viewModelScope = viewModelScope
    }

    val state: LiveData<Parcelable> get() = reducer.states

    val effects: LiveData<Any> get() = reducer.effects

    fun d(action: Any) = reducer.dispatchAction(action)

    fun dispatch(action: Any) = d(action)
}
