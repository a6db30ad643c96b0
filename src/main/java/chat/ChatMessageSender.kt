/*
 * Stores a user's chat message as an outgoing event. Blank text is dropped with only a log call.
 * Otherwise the text is trimmed, tagged with the session id and the stored user as author, and
 * handed to the event store. Any failure from the store goes to the error handler instead of
 * propagating.
 */
package chat

import com.melvinia.beacon.internal.data.remote.chat.ChatErrorHandler
import com.melvinia.beacon.internal.data.remote.chat.ChatEventApi
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType
import logging.LogHolder
import chatdata.ChatEventRepository
import chatdata.ChatLocalSource
import chatdata.ChatSessionSource
import chatstore.ChatStateStore

class ChatMessageSender(
    private val identity: ChatSessionSource,
    private val chatState: ChatStateStore,
    private val eventStore: ChatEventRepository,
    private val userRepository: ChatLocalSource,
    private val errorHandler: ChatErrorHandler
) {

    suspend fun sendMessage(message: String, status: ChatEventStatus) {
        // Covers both empty and whitespace-only text.
        if (message.isBlank()) {
            LogHolder.i()
            return
        }

        val sessionId = identity.sessionId()
        // A chat counts as created only when the state store's draft text is non-empty.
        val isChatCreated = chatState.draftText().isNotEmpty()
        // Only TO_UPLOAD is held back. TO_UPLOAD with an empty draft becomes
        // WAITING_CHAT_CREATION, while any other status, or TO_UPLOAD once created, passes
        // unchanged.
        val finalStatus =
            if (status == ChatEventStatus.TO_UPLOAD && isChatCreated.not()) {
                ChatEventStatus.WAITING_CHAT_CREATION
            } else {
                status
            }

        // This local shadows the parameter, and the event's id is the session id.
        val message =
            ChatEventApi(
                id = sessionId,
                type = ChatEventType.message,
                body = message.trim(),
                author = userRepository.loadUserApi()
            )

        runCatching {
            eventStore.sendEvent(
                event = message,
                status = finalStatus
            )
        }.onFailure {
            errorHandler.handleChatMissingOrIgnore(it)
        }
    }
}
