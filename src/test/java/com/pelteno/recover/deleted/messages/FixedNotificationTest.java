package com.pelteno.recover.deleted.messages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen starts AutoStartService: its foreground notification's four buttons open the main screen. */
@RunWith(RobolectricTestRunner.class)
public class FixedNotificationTest {
    @Test
    public void fourButtonsOpenMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AutoStartService.class.getName(), started.getComponent().getClassName());
        AutoStartService service = Robolectric.buildService(AutoStartService.class, started).create().startCommand(0, 1).get();

        Notification fixed = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(101);
        assertEquals(fixed, shadowOf(service).getLastForegroundNotification());
        View shown = fixed.contentView.apply(main, new FrameLayout(main));
        String[] targets = {"HomeFragment", "NotificationFragment", "SettingsFragment", "CloseFixedNoti"};
        int[] buttons = {R.id.fixedNotiHomeIcon, R.id.fixedNotiHistoryIcon, R.id.fixedNotiSettingsIcon, R.id.fixedNotiCloseIcon};
        for (int i = 0; i < 4; i++) {
            shadowOf(app).clearNextStartedActivities();
            shown.findViewById(buttons[i]).performClick();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(targets[i], opened.getStringExtra("FixedNotiContent"));
        }
    }
}
