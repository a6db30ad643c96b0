/*
 * Puts a help bot message into the local chat store. sendHelpBotTypingEvent builds a message event
 * in the current conversation whose system author takes its name and initials from the chatbot
 * resource provider. It then creates or updates the event under one fixed ID, so repeated calls
 * rewrite the same stored event. invoke sends the ask-email prompt through that path.
 */
package chat.helpbot

import com.melvinia.beacon.internal.data.remote.chat.AuthorType
import com.melvinia.beacon.internal.data.remote.chat.ChatEventApi
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType
import com.melvinia.beacon.internal.data.remote.chat.UserApi
import com.melvinia.beacon.internal.presentation.extensions.initials
import com.melvinia.beacon.ui.R

import chatdata.ChatEventRepositoryPort
import chatdata.ChatSessionSource

import strings.ChatbotResourceProvider

class HelpBotTypingSender(
    val chatEventRepository: ChatEventRepositoryPort,
    val chatbotConfig: ChatbotResourceProvider,
    val chatSession: ChatSessionSource
) {

    suspend fun sendHelpBotTypingEvent(
        content: String
    ) {
        // A constant ID is what makes later calls find and overwrite the earlier event instead of
        // adding another.
        val chatEventId = "HELP_BOT_IS_TYPING_EVENT_ID"

        val chatEvent = ChatEventApi(
            chatSession.conversationId,
            ChatEventType.message,
            content,
            author = UserApi(
                1L,
                AuthorType.system,
                chatbotConfig.resolveString(
                    R.string.hs_beacon_chat_bot_name,
                    chatbotConfig.datastore.getChatbotName(),
                    "Help Bot"
                ),
                chatbotConfig.resolveString(
                    R.string.hs_beacon_chat_bot_name,
                    chatbotConfig.datastore.getChatbotName(),
                    "Help Bot"
                ).initials(),
                ""
            )
        )

        // An existing event is updated with the ID copied into it, while a new event is created
        // with the ID passed separately, and both use LOCAL_ONLY. For example, the first call
        // creates the event and a second call with different content updates it.
        if (chatEventRepository.eventExists(chatEventId)) {
            chatEventRepository.updateEvent(
                chatEvent.copy(id = chatEventId),
                ChatEventStatus.LOCAL_ONLY,
                chatEventId
            )
        } else {
            chatEventRepository.createEvent(
                chatEvent,
                ChatEventStatus.LOCAL_ONLY,
                chatEventId
            )
        }
    }

    /** A chat that cannot start without the customer's e-mail: the help bot asks for it. */
    suspend operator fun invoke() = sendHelpBotTypingEvent(
        chatbotConfig.resolveString(
            R.string.hs_beacon_chat_bot_ask_email,
            null,
            "What’s your email address? We’ll reply there if you leave the chat."
        )
    )
}
