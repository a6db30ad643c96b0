package app.conversation

import app.state.IdleState
import com.melvinia.beacon.internal.presentation.ui.conversation.ConversationReducer
import kotlinx.coroutines.withContext

private suspend fun ConversationReducer.openConversation(conversationId: String) {
    // Stored before the fetch, so markConversationRead uses this id.
    this.conversationId = conversationId

    ticketUseCase.setConversationId(conversationId)
    // IdleState is shown while the fetch runs on ioScope.
    setViewState(IdleState)

    val result = withContext(ioScope) {
        fetchConversation(conversationId)
    }

    setViewState(result)
}
