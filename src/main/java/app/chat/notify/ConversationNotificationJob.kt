/*
 * Sends a reply typed into a conversation notification, then refreshes that notification. The send
 * runs on the handler's dispatcher and finishes before the update starts. The update looks up the
 * still-active notification by ID and hands it, the message and new open and reply intents to
 * StateDispatcher.notify.
 */
package app.chat.notify

import app.helper.StateDispatcher
import kotlinx.coroutines.withContext
import notification.NotificationHelper

internal class ConversationNotificationJob(
    private val module: ConversationReplyHandler,
    private val notificationId: Int,
    private val conversationId: String,
    private val message: String
) {

    suspend operator fun invoke() {
        withContext(module.dispatcher) {
            SendMessageJob(module, conversationId, message).invoke()
        }

        val conversationNotifier = module.conversationNotifier.value
        val notification = conversationNotifier.activeNotifications.findNotification(notificationId)
        // A notification that was dismissed meanwhile is not found, so nothing is posted again.
        if (notification != null) {
            StateDispatcher.notify(
                notifier = conversationNotifier.notifier,
                notificationId = notificationId,
                notification = notification,
                replyAction = conversationNotifier.createOpenAction(conversationId),
                message = message,
                originalMessage = (conversationNotifier.notifier as NotificationHelper).originalMessage(),
                shortcutIntent = conversationNotifier.createReplyIntent(notificationId, conversationId)
            )
        }
    }
}
