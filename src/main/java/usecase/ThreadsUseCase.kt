package usecase

import app.conversation2.ConversationResult
import app.conversation2.ConversationSuccess
import app.conversation2.ErrorResult
import app.network.BeaconApi
import draft.DraftStore

/** One conversation with its latest threads, and whether a reply to it is drafted. */
class ThreadsUseCase(private val api: BeaconApi, private val drafts: DraftStore) {
    suspend fun getConversation(conversationId: String): ConversationResult = try {
        ConversationSuccess(api.getConversation(conversationId), !drafts.getDrafts()[conversationId].isNullOrBlank())
    } catch (e: Exception) {
        ErrorResult(e)
    }
}
