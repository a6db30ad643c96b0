package app.conversation2;

import app.delivery.NotificationDelivery;
import app.notifications2.ConversationNotifier;

import yn.o_2;

public final class NotificationCanceller {
    public final ConversationNotifier notificationManager;

    public NotificationCanceller(ConversationNotifier notificationManager) {
        this.notificationManager = notificationManager;
    }

    /**
     * When o_2.t0 holds for the id, nothing is cancelled.
     */
    public final void cancelNotification(String str) {
        if (o_2.t0(str)) {
            str = null;
        }
        if (str != null) {
            ConversationNotifier notifier = this.notificationManager;
            // Same id derivation as posting: the absolute value of the string's hash code.
            int id = Math.abs(str.hashCode());
            ((NotificationDelivery) notifier.notifier).managerCompat.a.cancel(id);
        }
    }
}
