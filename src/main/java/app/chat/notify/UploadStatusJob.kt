/*
 * Hands a reply from a chat notification to the receiver's message sender, tagged with the
 * TO_UPLOAD event status.
 */
package app.chat.notify

import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.presentation.push.receiver.ChatNotificationReplyReceiver as ChatReplyHandler

internal class UploadStatusJob(
    private val module: ChatReplyHandler,
    private val message: String
) {

    /**
     * MessageNotificationJob suspends until this returns before it touches the notification.
     */
    suspend operator fun invoke() {
        val chatMessageSender = module.chatMessageSender.value
        chatMessageSender.sendMessage(message, ChatEventStatus.TO_UPLOAD)
    }
}
