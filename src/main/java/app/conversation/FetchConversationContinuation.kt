/*
 * Loads a whole conversation and turns the result into a HomeAction. A success builds a
 * ConversationUi from the sorted thread items and the paging state. Any other result becomes
 * Failure.
 */
package app.conversation

import app.beacon.conversation.ConversationUi
import app.chat.action.Conversation
import app.chat.action.Failure
import app.conversation2.ConversationSuccess
import app.conversation2.ErrorResult
import app.state.HomeAction
import com.melvinia.beacon.internal.domain.model.Page
import com.melvinia.beacon.internal.domain.model.ThreadInfo
import com.melvinia.beacon.internal.presentation.extensions.formatForConversationTitle
import com.melvinia.beacon.internal.presentation.ui.conversation.ConversationReducer

internal suspend fun ConversationReducer.fetchConversation(conversationId: String): HomeAction {
    return when (val result = threadsUseCase.getConversation(conversationId)) {
        is ConversationSuccess -> {
            val conversation = result.conversation
            val captureLocation = result.hasDraft

            val id = conversation.id
            // The first thread's creation date, formatted, serves both as the thread title and as
            // the fallback subject.
            val title = conversation.firstThread.createdAt.formatForConversationTitle()
            val threadInfo = ThreadInfo(id, title)
            val sortedThreads = ConversationReducer.sortThreadItems(conversation.threads)
            // Whether more pages exist is decided from the total thread count against the number
            // of threads loaded in this first response.
            val hasMorePages = Page.Utils.hasMorePages(conversation.threadCount, conversation.threads.size)

            // Without a subject the creation date is used as the title.
            val subject = conversation.subject
            val nullIfBlank =
                if (subject == null || subject.isBlank()) conversation.firstThread.createdAt.formatForConversationTitle() else subject

            // The first thread and the total count are passed here, while later pages in
            // fetchThreads pass null and 0.
            val threadItems = buildThreadItems(
                uiThreads = sortedThreads,
                firstThread = conversation.firstThread,
                totalCount = conversation.threadCount
            )
            val conversationUi = ConversationUi(
                nullIfBlank,
                threadInfo,
                threadItems,
                captureLocation,
                hasMorePages,
                conversation.linkedArticleIds
            )
            Conversation(conversationUi)
        }
        else -> Failure((result as ErrorResult).throwable)
    }
}
