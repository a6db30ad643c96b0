/*
 * Registers two Android notification channels, a chat channel and a general one, with their ids
 * and names read from string resources. Each channel is created only when the NotificationManager
 * has no existing channel with that id. The manager and resource holder come in through the
 * constructor, and createChannels may be called repeatedly.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Resources;

import com.bumptech.glide.manager.m_2;
import com.melvinia.beacon.ui.R;
import com.vungle.warren.utility.a_2;

import app.dispatch4.ChatHeaderStrings;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationChannelInitializer implements ChannelInitializer {
    public final NotificationManager notificationManager;
    public final ChatHeaderStrings stringResolver;

    @Override
    public final void createChannels() {
        // The resources are read fresh on every call, so the strings follow the current
        // configuration.
        Resources resources = this.stringResolver.resources;
        String string = resources.getString(R.string.hs_beacon_chat_notification_channel_id);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…_notification_channel_id)");
        Resources resources2 = this.stringResolver.resources;
        String string2 = resources2.getString(R.string.hs_beacon_chat_notification_channel_id);
        Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.st…_notification_channel_id)");
        // The chat channel is registered first, then the general channel.
        createChannel(string, string2);
        Resources resources3 = this.stringResolver.resources;
        String string3 = resources3.getString(R.string.hs_beacon_notification_channel_id);
        Intrinsics.checkNotNullExpressionValue(string3, "resources.getString(R.st…_notification_channel_id)");
        String string4 = resources3.getString(R.string.hs_beacon_notification_channel_name);
        Intrinsics.checkNotNullExpressionValue(string4, "resources.getString(R.st…otification_channel_name)");
        createChannel(string3, string4);
    }

    public NotificationChannelInitializer(NotificationManager notificationManager, ChatHeaderStrings stringResolver) {
        Intrinsics.checkNotNullParameter(notificationManager, "notificationManager");
        Intrinsics.checkNotNullParameter(stringResolver, "stringResolver");
        this.notificationManager = notificationManager;
        this.stringResolver = stringResolver;
    }

    /**
     * This scans the registered channels linearly, comparing ids with areEqual. A null entry
     * counts as id null and never matches a real id. An existing channel is left untouched, so its
     * stored name is not refreshed even if the resource string changes.
     */
    public final void createChannel(String channelId, String str) {
        NotificationManager notificationManager = this.notificationManager;
        List<NotificationChannel> notificationChannels = notificationManager.getNotificationChannels();
        Intrinsics.checkNotNullExpressionValue(notificationChannels, "notificationManager.notificationChannels");
        boolean exists = false;
        // An empty list skips the loop, leaving exists false so that the channel gets created.
        if (!(notificationChannels instanceof Collection) || !notificationChannels.isEmpty()) {
            Iterator<NotificationChannel> it = notificationChannels.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                NotificationChannel notificationChannel = it.next();
                if (Intrinsics.areEqual(notificationChannel != null ? notificationChannel.getId() : null, channelId)) {
                    exists = true;
                    break;
                }
            }
        }
        // Returning early here avoids re-creating a channel the system already has.
        if (exists) {
            return;
        }
        m_2.C();
        notificationManager.createNotificationChannel(a_2.j(channelId, str));
    }
}
