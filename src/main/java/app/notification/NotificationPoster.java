/*
 * Posts and looks up notifications through a NotificationManager, first making sure channels exist
 * through the injected ChannelInitializer. The constructor precomputes three flag values chosen by
 * API level. post creates channels before every notify, and getActiveNotification finds a showing
 * notification by its id.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import platform.PlatformFlags;
import platform.SdkVersion;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationPoster {
    public final NotificationManager notificationManager;
    public final ChannelInitializer channelInitializer;
    // PendingIntent flag combinations, with a mutability flag where the API level supports it.
    public final int immutableFlags;
    public final int mutableFlags;
    public final int updateCurrentFlags;

    public NotificationPoster(NotificationManager notificationManager, ChannelInitializer channelInitializer) {
        this.notificationManager = notificationManager;
        this.channelInitializer = channelInitializer;
        // Value is not used here.
        int flags = PlatformFlags.flags;
        int sdkInt = SdkVersion.sdkInt;
        // The choice depends on SdkVersion.sdkInt at construction time and is fixed for the
        // object's lifetime.
        this.immutableFlags = sdkInt >= 23 ? 1140850688 : 1073741824;
        this.mutableFlags = sdkInt >= 23 ? 201326592 : 134217728;
        // This value is chosen by Build.VERSION.SDK_INT against 31 rather than by
        // SdkVersion.sdkInt.
        this.updateCurrentFlags = Build.VERSION.SDK_INT >= 31 ? 167772160 : 134217728;
    }

    public final void post(int id, Notification notification) {
        // Value is not used here.
        int flags = PlatformFlags.flags;
        // At API level 23 or lower the enabled check is skipped and the notification is always
        // sent. Above 23, nothing happens when the user has disabled notifications.
        if (SdkVersion.sdkInt <= 23 || notificationManager.areNotificationsEnabled()) {
            // Channels are created before notify so that the target channel exists when the
            // notification is posted.
            channelInitializer.createChannels();
            notificationManager.notify(id, notification);
        }
    }

    /**
     * This returns the first active notification whose id matches, ignoring its tag. It returns
     * null below API 23 or when nothing matches.
     */
    public final Notification getActiveNotification(int id) {
        // Value is not used here.
        int flags = PlatformFlags.flags;
        if (SdkVersion.sdkInt >= 23) {
            StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
            Intrinsics.checkNotNullExpressionValue(activeNotifications, "notificationManager.activeNotifications");
            StatusBarNotification activeNotification = null;
            for (StatusBarNotification statusBarNotification : activeNotifications) {
                boolean matches = true;
                if (statusBarNotification.getId() != id) {
                    matches = false;
                }
                if (matches) {
                    activeNotification = statusBarNotification;
                    break;
                }
            }
            if (activeNotification != null) {
                return activeNotification.getNotification();
            }
            return null;
        }
        return null;
    }
}
