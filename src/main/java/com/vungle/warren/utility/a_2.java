package com.vungle.warren.utility;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

/** Calls of API 26 kept apart from their callers: notification channels and bitmap color spaces. */
public final class a_2 {
    public static final String FIXED_CHANNEL = "fixed_notification";

    private a_2() {
    }

    /** The builder on the fixed notification's channel. */
    public static Notification.Builder d(Notification.Builder builder) {
        return builder.setChannelId(FIXED_CHANNEL);
    }

    /** The fixed notification's channel, silent. */
    public static NotificationChannel f() {
        return new NotificationChannel(FIXED_CHANNEL, "Fixed notification", NotificationManager.IMPORTANCE_MIN);
    }

    public static NotificationChannel j(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void t(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}
