package usecase

import chat.ChatEventSync
import chatdata.ChatEventRepository
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType

/**
 * Compares the number of message events the chat API counts with the ones stored as sent or
 * received; when they differ, the chat's events are fetched again.
 */
class MessageCountCheckerUseCase(
    private val repository: ChatEventRepository,
    private val chatEventSync: ChatEventSync,
) {
    suspend fun execute() {
        val remote = repository.chatApiClient.getMessageEventCount()
        val local = repository.dao.loadChatEventsWithAuthor().count {
            it.event.type == ChatEventType.message &&
                (it.event.status == ChatEventStatus.SENT || it.event.status == ChatEventStatus.RECEIVED)
        }
        if (remote != local.toLong()) chatEventSync.syncChatEvents()
    }
}
