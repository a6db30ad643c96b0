package app.chat.notify

internal class SendMessageJob(
    private val module: ConversationReplyHandler,
    private val conversationId: String,
    private val message: String
) {

    suspend operator fun invoke(): Any? {
        val chatViewModel = module.chatViewModel.value
        // Sends with no attachments and returns whatever sendMessage returns.
        return chatViewModel.sendMessage(conversationId, message, emptyList())
    }
}
