package com.pelteno.recover.deleted.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * The main screen starts AutoStartService: its foreground notification's four buttons open the main
 * screen on the Home or the Chat page, open the settings, or close the notification.
 */
@RunWith(RobolectricTestRunner.class)
public class FixedNotificationTest {
    @Test
    public void fourButtonsOpenTheirPageSettingsOrClose() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AutoStartService.class.getName(), started.getComponent().getClassName());
        ServiceController<AutoStartService> service = Robolectric.buildService(AutoStartService.class, started).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification fixed = shadowOf(manager).getNotification(101);
        assertEquals(fixed, shadowOf(service.get()).getLastForegroundNotification());
        View shown = fixed.contentView.apply(main, new FrameLayout(main));
        controller.newIntent(tap(app, shown, R.id.fixedNotiHistoryIcon, "NotificationFragment"));
        assertEquals(1, main.viewPager.getCurrentItem());
        Intent home = tap(app, shown, R.id.fixedNotiHomeIcon, "HomeFragment");
        controller.newIntent(home);
        assertEquals(0, main.viewPager.getCurrentItem());
        controller.newIntent(tap(app, shown, R.id.fixedNotiSettingsIcon, "SettingsFragment"));
        assertEquals(SettingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        controller.newIntent(tap(app, shown, R.id.fixedNotiCloseIcon, "CloseFixedNoti"));
        assertEquals(AutoStartService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy(); // the system ends the stopped service
        assertNull(shadowOf(manager).getNotification(101));

        // with the app closed, Home starts a main screen on the Home page (a later start opens the Chat page)
        assertEquals(0, Robolectric.buildActivity(MainActivity.class, home).setup().get().viewPager.getCurrentItem());
    }

    private static Intent tap(Application app, View shown, int button, String content) {
        shadowOf(app).clearNextStartedActivities();
        shown.findViewById(button).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(content, opened.getStringExtra("FixedNotiContent"));
        return opened;
    }
}
