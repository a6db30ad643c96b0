/*
 * Runs as a foreground service that shows one persistent notification with a custom layout of four
 * icons. Each icon opens MainActivity with a "FixedNotiContent" extra holding a fragment name or
 * "CloseFixedNoti". onStartCommand builds the views, the four PendingIntents and the notification,
 * then posts it and promotes the service under id 101, the id onDestroy cancels. On API 26 and
 * later it also registers a notification channel and turns auto-cancel off; older versions turn it
 * on.
 */
package com.pelteno.recover.deleted.messages;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import app.dispatch3.NotificationHelper2;

public class AutoStartService extends Service {

    /**
     * Set only in onStartCommand and read in onDestroy to cancel the notification.
     */
    public NotificationManager notificationManager;
    public Notification notification;

    public AutoStartService() {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is driven only by start commands.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the foreground state and its notification, then cancels id 101, the id used by
        // both notify and startForeground.
        stopForeground(true);
        stopSelf();
        notificationManager.cancel(101);
    }

    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.custom_noti_layout);
        this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.putExtra("FixedNotiContent", "HomeFragment");
        notificationIntent.addFlags(872415232);
        // Each icon gets its own request code, 0 to 3, because PendingIntents that differ only in
        // extras count as equal and would otherwise share one intent, sending every icon to the
        // same screen.
        PendingIntent homePendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 201326592);

        notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.putExtra("FixedNotiContent", "NotificationFragment");
        notificationIntent.addFlags(872415232);
        PendingIntent notificationPendingIntent = PendingIntent.getActivity(this, 1, notificationIntent, 201326592);

        notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.putExtra("FixedNotiContent", "SettingsFragment");
        notificationIntent.addFlags(872415232);
        PendingIntent settingsPendingIntent = PendingIntent.getActivity(this, 2, notificationIntent, 201326592);

        notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.putExtra("FixedNotiContent", "CloseFixedNoti");
        notificationIntent.addFlags(872415232);
        PendingIntent closePendingIntent = PendingIntent.getActivity(this, 3, notificationIntent, 201326592);

        // Each id is a view in custom_noti_layout, and a tap on it fires the PendingIntent set
        // here.
        remoteViews.setOnClickPendingIntent(R.id.fixedNotiHomeIcon, homePendingIntent);
        remoteViews.setOnClickPendingIntent(R.id.fixedNotiHistoryIcon, notificationPendingIntent);
        remoteViews.setOnClickPendingIntent(R.id.fixedNotiSettingsIcon, settingsPendingIntent);
        remoteViews.setOnClickPendingIntent(R.id.fixedNotiCloseIcon, closePendingIntent);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(getApplicationContext())
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContent(remoteViews);
            NotificationHelper2.prepareStyle();
            notification = com.vungle.warren.utility.a_2.d(
                    builder.setStyle(NotificationHelper2.createStyle())
                            .setOngoing(false).setAutoCancel(false))
                    .setPriority(Notification.PRIORITY_MIN)
                    .build();

            com.bumptech.glide.manager.m_2.C();
            // The channel is registered after the notification is built but before the notify call
            // below.
            notificationManager.createNotificationChannel(com.vungle.warren.utility.a_2.f());
        } else {
            Notification.Builder builder = new Notification.Builder(getApplicationContext())
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContent(remoteViews);
            NotificationHelper2.prepareStyle();
            notification = builder.setStyle(NotificationHelper2.createStyle()).setOngoing(false).setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_MIN)
                    .build();

        }

        // notify and startForeground share one id, so a single notification is shown and it is the
        // one tied to the foreground state.
        notificationManager.notify(101, notification);
        startForeground(101, notification);
        // START_STICKY asks the system to recreate the service after it is killed, possibly with a
        // null intent; the intent parameter is never read here, so such a restart takes the same
        // path.
        return START_STICKY;
    }
}
