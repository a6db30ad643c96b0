/*
 * Resends chat events that were waiting for chat creation: each one is given the user loaded by id
 * as its author, mapped to its API form and sent in turn, and the count is logged at the end.
 */
package chat

import com.melvinia.beacon.internal.data.local.db.ChatEventDao
import com.melvinia.beacon.internal.data.local.db.UserDB
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import logging.LogHolder
import chatdata.ChatEventMapper
import chatdata.ChatEventRepository
import chatdata.UserRepository

class UserChatEventSync(
    val chatEventRepository: ChatEventRepository,
    val userRepository: UserRepository,
    val chatEventMapper: ChatEventMapper
) {
    suspend fun syncUser(userId: Long) {
        val user = userRepository.userDao.loadUserById(userId)
        syncChatEvents(user)
    }

    suspend fun syncChatEvents(user: UserDB) {
        val waitingEvents = chatEventRepository.chatEventDao.loadChatEventsByStatus(ChatEventStatus.WAITING_CHAT_CREATION)

        waitingEvents.forEach { event ->
            chatEventRepository.chatEventDao.updateAuthor(event.id, user.id)
            val eventFull = ChatEventDao.EventFull(event, user)
            val chatEventApi = chatEventMapper.toApi(eventFull)

            chatEventRepository.sendEvent(chatEventApi)
        }
        // With no waiting events nothing is sent and the log reports 0.
        LogHolder.debug("Resending of ${waitingEvents.size} chat events done")
    }
}
