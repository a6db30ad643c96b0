package com.pelteno.recover.deleted.messages.listener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.pelteno.recover.deleted.messages.AddKeywordsActivity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A captured message that holds a saved keyword (any case) or comes from a saved person raises the keyword alert; others don't. */
@RunWith(RobolectricTestRunner.class)
public class KeywordAlertTest {
    private static StatusBarNotification posted(String title, String text, long time) {
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "c")
                .setContentTitle(title).setContentText(text).build();
        return new StatusBarNotification("com.whatsapp", "com.whatsapp", 1, null, 0, 0, 0, n, Process.myUserHandle(), time);
    }

    @Test
    public void keywordInMessageRaisesAlert() throws Exception {
        com.pelteno.recover.deleted.messages.db.RecoveryDatabase.instance = null; // the singleton outlives a test's app
        Context app = RuntimeEnvironment.getApplication();
        AddKeywordsActivity.saveKeywords(app, Arrays.asList("party", "zoe")); // as the keywords screen saves them
        NotificationListener service = Robolectric.buildService(NotificationListener.class).create().get();
        service.onNotificationPosted(posted("Eli", "see you tomorrow", 3000L));
        service.onNotificationPosted(posted("Eli", "The PARTY is at eight", 3001L));
        service.onNotificationPosted(posted("Zoe", "hello", 3002L)); // a saved person
        service.executor.shutdown();
        service.executor.awaitTermination(10, TimeUnit.SECONDS);

        List<Notification> alerts = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(2, alerts.size());
        java.util.Set<String> texts = new java.util.HashSet<>();
        for (Notification alert : alerts) {
            texts.add(alert.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + alert.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        assertEquals(new java.util.HashSet<>(Arrays.asList("Keyword alert: party / Eli: The PARTY is at eight", "Keyword alert: zoe / Zoe: hello")), texts);
    }
}
