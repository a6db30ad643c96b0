package app.push

import app.notification.ChatReplyNotification
import chatstore.PreferenceChatStateStore
import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope

/** The chat push's reply job: an agent's reply in the current chat is notified while the chat screen is not in front. */
class ChatReplyTask(
    private val handler: ChatPushHandler,
    private val reply: ChatReplyNotification,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val deps = handler.chatDeps
        val chatId = reply.chatId
        if (chatId == (deps.chatStateStore as PreferenceChatStateStore).getCurrentChatId() && !deps.chatScreen.isResumed) {
            deps.notifier.showNotification(abs(chatId.hashCode()), reply)
        }
        return Unit
    }
}
