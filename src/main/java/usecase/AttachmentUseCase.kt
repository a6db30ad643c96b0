package usecase

import app.network.BeaconApi

/** Tells the API that the customer saw a thread of the conversation. */
class AttachmentUseCase(private val api: BeaconApi) {
    suspend fun markRead(conversationId: String, threadId: String) = api.markThreadAsRead(conversationId, threadId)
}
