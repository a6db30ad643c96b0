package chat

import com.melvinia.beacon.internal.data.remote.chat.ChatApiThrowable
import com.melvinia.beacon.internal.data.remote.chat.ChatErrorHandler
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType
import chatdata.ChatEventRepository
import chatdata.ChatUserSource

class ChatEventSync(
    private val processor: ChatUserSource,
    private val chatEventRepository: ChatEventRepository,
    private val errorHandler: ChatErrorHandler
) {
    /**
     * Events are saved one at a time, so a failed save skips the rest and goes to onFailure.
     */
    suspend fun syncChatEvents() {
        // Mark remote messages written by someone other than the current user as received
        kotlin.runCatching {
            val events = chatEventRepository.chatApiClient.getAllChatEvents()
            // Read the user id once, before filtering, so every event is compared against the same
            // id.
            val userId = processor.userDb().id
            events
                // Filter for incoming messages only
                .filter { it.type == ChatEventType.message }
                .filter { !it.isAuthorAnonymous }
                .filter { it.author?.id != userId }
                .forEach {
                    chatEventRepository.saveEvent(it, ChatEventStatus.RECEIVED)
                }
        }.onFailure {
            // API errors are propagated, everything else goes to the error handler
            if (it is ChatApiThrowable) throw it
            errorHandler.handleError(it)
        }
    }
}
