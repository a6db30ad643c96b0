/*
 * Shows or hides a help-bot typing placeholder, stored as a LOCAL_ONLY chat event under one fixed
 * id.
 */
package chat

import com.melvinia.beacon.internal.data.local.db.DefaultUsers
import com.melvinia.beacon.internal.data.remote.chat.ChatEventApi
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType
import chatdata.ChatEventRepository

class HelpBotTypingIndicator(
    private val chatEventRepository: ChatEventRepository
) {
    suspend fun updateTypingIndicator(shouldShow: Boolean) {
        // The hasEvent check stops repeated show calls from adding a second placeholder. A show
        // call while the placeholder already exists does nothing.
        if (shouldShow && !chatEventRepository.hasEvent("HELP_BOT_IS_TYPING_EVENT_ID")) {
            val event = ChatEventApi(
                id = "HELP_BOT_IS_TYPING_EVENT_ID",
                type = ChatEventType.isTypingMessage,
                partId = "",
                author = DefaultUsers.SYSTEM_AUTHOR_API
            )

            chatEventRepository.addEvent(event, ChatEventStatus.LOCAL_ONLY)
        } else if (!shouldShow) {
            // Hiding deletes by the same fixed id straight through the DAO, whether or not a
            // placeholder was added.
            chatEventRepository.chatEventDao.deleteEvent("HELP_BOT_IS_TYPING_EVENT_ID")
        }
    }
}
