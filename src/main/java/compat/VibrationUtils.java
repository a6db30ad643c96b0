package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.VibrationEffect;

/**
 * Calls of Android 8 and later that the chat and the help center make: a short vibration, and
 * the help center's ticket notification channel.
 */
public final class VibrationUtils {
    public static final String TICKET_CHANNEL_ID = "DeskPortal_Ticket_Notification";

    private VibrationUtils() {
    }

    /** The short buzz that starts a voice note. */
    public static VibrationEffect oneShotEffect() {
        return VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static NotificationChannel getChannel(NotificationManager manager) {
        return manager.getNotificationChannel(TICKET_CHANNEL_ID);
    }

    public static NotificationChannel createChannel(String name) {
        return new NotificationChannel(TICKET_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void configureChannel(NotificationChannel channel) {
        channel.enableVibration(true);
    }
}
