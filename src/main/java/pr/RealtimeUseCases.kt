package pr

import chatdata.ChatEventRepository
import chatdata.ChatLocalSource
import chatdata.toApi
import com.melvinia.beacon.internal.data.remote.chat.ChatEventApi
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType

private const val AGENT_TYPING_EVENT_ID = "AGENT_IS_TYPING_EVENT_ID"

/** The agent's typing shows as a typing bubble of the agent at the end of the chat. */
class AgentTypingUseCase(
    private val repository: ChatEventRepository,
    private val localSource: ChatLocalSource,
) {
    suspend fun setAgentTyping(isTyping: Boolean) {
        if (isTyping) {
            if (!repository.hasEvent(AGENT_TYPING_EVENT_ID)) {
                val event = ChatEventApi(AGENT_TYPING_EVENT_ID, ChatEventType.isTypingMessage, author = localSource.loadUserDb()?.toApi())
                repository.addEvent(event, ChatEventStatus.LOCAL_ONLY)
            }
        } else {
            repository.dao.deleteEvent(AGENT_TYPING_EVENT_ID)
        }
    }
}

/** A message added to the chat on the server is fetched and stored as received. */
class MessageAddedUseCase(
    private val repository: ChatEventRepository,
    private val localSource: ChatLocalSource,
) {
    suspend fun execute(eventId: String) {
        val event = repository.chatApiClient.getChatEvent(eventId)
        // The customer's own messages are already stored, under the client's id.
        if (event.author?.id != null && event.author.id == localSource.userDb().id) return
        repository.dao.deleteEvent(AGENT_TYPING_EVENT_ID)
        repository.saveEvent(event, ChatEventStatus.RECEIVED)
    }
}

/** A message changed on the server is fetched again and replaces the stored one. */
class MessageUpdatedUseCase(val repository: MessageRepository)

class MessageRepository(private val repository: ChatEventRepository) {
    suspend fun updateMessage(eventId: String) {
        val event = repository.chatApiClient.getChatEvent(eventId)
        val status = repository.dao.loadEvent(eventId)?.status ?: ChatEventStatus.RECEIVED
        repository.saveEvent(event, status)
    }
}
