package repository

import app.chat.action.Conversations
import app.prefill.FormStateLoader
import app.state.HomeAction
import com.melvinia.beacon.internal.domain.model.ConversationPreviewApi

/** The conversations screen pages the customer's conversations through the help's loader. */
class ConversationsRepository(private val loader: FormStateLoader) {

    /** A page: the first as Conversations (RetryAction when there are none), later ones as MoreConversations. */
    suspend fun loadConversations(page: Int = 1): HomeAction = loader.loadFormState(page)

    /** The first page, narrowed to the one conversation chosen. */
    suspend fun loadConversation(conversationId: String): HomeAction =
        when (val first = loader.loadFormState(1)) {
            is Conversations -> Conversations(first.convos.filter { (it as ConversationPreviewApi).id == conversationId }, false)
            else -> first
        }
}
