/*
 * Records the conversation as current and cancels its notification. It then shows IdleState, loads
 * the conversation on ioScope and sets the resulting action as the view state.
 */
package app.conversation

import app.state.IdleState
import com.melvinia.beacon.internal.presentation.ui.conversation.ConversationReducer
import kotlinx.coroutines.withContext

internal suspend fun ConversationReducer.openConversation(conversationId: String) {
    this.conversationId = conversationId

    ticketUseCase.cancelNotification(conversationId)
    setViewState(IdleState.INSTANCE)

    val result = withContext(ioScope) {
        fetchConversation(conversationId)
    }

    setViewState(result)
}
