/*
 * Cancels the notification posted for a given id string, using the same hash-derived number that
 * the chat notifications in ChatPushHandler use.
 */
package app.conversation2;

import to.NotificationFactory;
import app.notifications2.ConversationNotifier;

import kotlin.text.StringsKt;

public final class NotificationCanceller {
    public final ConversationNotifier notificationManager;

    public NotificationCanceller(ConversationNotifier notificationManager) {
        this.notificationManager = notificationManager;
    }

    public final void cancelNotification(String str) {
        // An empty or whitespace-only id is treated as absent, so nothing is cancelled for it.
        if (StringsKt.isBlank(str)) {
            str = null;
        }
        if (str != null) {
            ConversationNotifier notifier = this.notificationManager;
            // For example, an id whose hash is -42 maps to notification 42, matching how the
            // posting side numbers it.
            int id = Math.abs(str.hashCode());
            ((NotificationFactory) notifier.notifier).poster.notificationManager.cancel(id);
        }
    }
}
