package app.conversation2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvinia.beacon.internal.presentation.ui.chat.Action
import com.melvinia.beacon.internal.presentation.ui.chat.ChatReducer
import com.melvinia.beacon.internal.presentation.ui.chat.ClearInput

/** The chat screen's view model: it hands the screen's actions to the chat reducer. */
class ChatViewModel(val reducer: ChatReducer) : ViewModel() {
    init {
        reducer.viewModelScope = viewModelScope
    }

    fun d(action: Action) = reducer.dispatchAction(action)

    /** The rating form opens in the header (RatingChatView): the composer's unsent text is cleared. */
    fun d() = reducer.emit(ClearInput)
}
