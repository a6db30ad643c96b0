/*
 * Sends a notification reply as a message in one conversation, through the chat view model that
 * the reply receiver holds.
 */
package app.chat.notify

import com.melvinia.beacon.internal.presentation.push.receiver.ConversationNotificationReplyReceiver as ConversationReplyHandler

internal class SendMessageJob(
    private val module: ConversationReplyHandler,
    private val conversationId: String,
    private val message: String
) {

    suspend operator fun invoke(): Any? {
        val chatViewModel = module.chatViewModel.value
        // Sends with no attachments and returns whatever replyToConversation returns.
        return chatViewModel.replyToConversation(conversationId, message, emptyList())
    }
}
