package com.pelteno.recover.deleted.messages.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.pelteno.recover.deleted.messages.db.RecoveryDatabase;

import androidx.room.RoomSQLiteQuery;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import notifications.NotificationEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A monitored app's notification posted to the listener is stored once; other apps' are not. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCaptureTest {
    private static StatusBarNotification posted(String pkg, String title, String text, long time) {
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "c")
                .setContentTitle(title).setContentText(text).build();
        return new StatusBarNotification(pkg, pkg, 1, null, 0, 0, 0, n, Process.myUserHandle(), time);
    }

    @Test
    public void storesMonitoredAppMessage() throws Exception {
        com.pelteno.recover.deleted.messages.db.RecoveryDatabase.instance = null; // the singleton outlives a test's app
        NotificationListener service = Robolectric.buildService(NotificationListener.class).create().get();
        service.onNotificationPosted(posted("com.whatsapp", "Cara", "hello there", 1000L));
        service.onNotificationPosted(posted("com.whatsapp", "Cara", "hello there", 1001L));
        service.onNotificationPosted(posted("com.other.app", "Bob", "ignored", 2000L));
        service.executor.shutdown();
        service.executor.awaitTermination(10, TimeUnit.SECONDS);

        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notificationsTable WHERE group_name IN ('Cara', 'Bob')", 0);
        List<NotificationEntity> rows = Executors.newSingleThreadExecutor().submit(() ->
                RecoveryDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).getMessageDao().load(query)).get();
        assertEquals(1, rows.size());
        assertEquals("hello there", rows.get(0).message);
        assertEquals("com.whatsapp", rows.get(0).app);
        assertFalse(rows.get(0).isMessageSeen);
    }
}
