package usecase

import app.conversation2.ThreadsError
import app.conversation2.ThreadsResult
import app.conversation2.ThreadsSuccess
import app.network.BeaconApi
import com.melvinia.beacon.internal.domain.model.ConversationThreadsApi

/** A later page of a conversation's threads. */
class TranscriptUseCase(private val api: BeaconApi) {
    suspend fun loadThreads(page: Int, conversationId: String): ThreadsResult = try {
        val threads = api.listConversationThreads(page, conversationId)
        ThreadsSuccess(ConversationThreadsApi(threads.items, threads.page, threads.pages), threads.hasMorePages)
    } catch (e: Exception) {
        ThreadsError(e)
    }
}
