/*
 * Queues a reply typed into a chat notification, then reposts the notification. UploadStatusJob
 * runs on the handler's dispatcher and must finish first. The notification is then looked up by ID
 * in the reply store and passed to StateDispatcher.notify with a new reply action and reply
 * intent.
 */
package app.chat.notify

import app.helper.StateDispatcher
import kotlinx.coroutines.withContext
import notification.NotificationHelper

class MessageNotificationJob(
    private val module: ChatReplyHandler,
    private val notificationId: Int,
    private val message: String
) {

    suspend operator fun invoke() {
        withContext(module.dispatcher) {
            UploadStatusJob(module, message).invoke()
        }

        val chatNotifier = module.chatNotifier.value
        val notification = chatNotifier.replyStore.findNotification(notificationId)
        // Nothing happens if no stored notification matches the ID.
        if (notification != null) {
            StateDispatcher.notify(
                notifier = chatNotifier.notifier,
                notificationId = notificationId,
                notification = notification,
                replyAction = chatNotifier.createReplyAction(),
                message = message,
                originalMessage = (chatNotifier.notifier as NotificationHelper).originalMessage(),
                shortcutIntent = chatNotifier.createReplyIntent(notificationId)
            )
        }
    }
}
