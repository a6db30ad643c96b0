/*
 * Loads one further page of threads and maps it to MoreThreads, with sorted items and the hasMore
 * flag, or to ExceptionState on error.
 */
package app.conversation

import app.chat.action.MoreThreads
import app.state.ExceptionState
import app.state.HomeAction
import app.conversation2.ThreadsError
import app.conversation2.ThreadsSuccess
import com.melvinia.beacon.internal.presentation.ui.conversation.ConversationReducer

internal suspend fun ConversationReducer.fetchThreads(conversationId: String, page: Int): HomeAction {
    return when (val result = transcriptUseCase.loadThreads(page, conversationId)) {
        is ThreadsSuccess -> {
            val threadItems = buildThreadItems(
                ConversationReducer.sortThreadItems(result.threads.items), null, 0
            )
            MoreThreads(threadItems, result.hasMore)
        }
        else -> ExceptionState((result as ThreadsError).throwable)
    }
}
