/*
 * Sets LoadedState, fetches threads on ioScope with limit passed as the page argument, then sets
 * the resulting action as the view state.
 */
package app.conversation

import app.state.LoadedState
import com.melvinia.beacon.internal.presentation.ui.conversation.ConversationReducer
import kotlinx.coroutines.withContext

internal suspend fun ConversationReducer.loadConversation(conversationId: String, limit: Int) {
    setViewState(LoadedState.INSTANCE)

    val result = withContext(ioScope) {
        fetchThreads(conversationId, limit)
    }

    setViewState(result)
}
