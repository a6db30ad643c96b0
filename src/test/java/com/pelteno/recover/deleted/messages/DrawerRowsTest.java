package com.pelteno.recover.deleted.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


/** Each drawer row of the main screen does what its label says; the dark mode switch is applied and saved. */
@RunWith(RobolectricTestRunner.class)
public class DrawerRowsTest {
    @Test
    public void rowsOpenTheirScreens() throws Exception {
        app.subscription.BillingManager.premium = false; // a free user (static state outlives other tests)
        Application application = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        String pkg = application.getPackageName();

        assertEquals(Intent.ACTION_SEND, click(main, R.id.row_home).getAction()); // Share app
        assertTrue(click(main, R.id.row_home).getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + pkg));
        assertEquals("market://details?id=" + pkg, click(main, R.id.row_batssaved).getDataString()); // Rate us
        assertEquals(PolicyActivity.class.getName(), click(main, R.id.row_rate).getComponent().getClassName()); // Privacy policy
        assertTrue(click(main, R.id.row_share).getDataString().startsWith("https://play.google.com/store/apps/dev")); // More apps
        assertEquals(AddKeywordsActivity.class.getName(), click(main, R.id.row_premium).getComponent().getClassName()); // Keywords
        assertEquals(SettingsActivity.class.getName(), click(main, R.id.row_exit).getComponent().getClassName()); // Settings
        assertEquals(cm.BeaconHelper.HOME_ACTIVITY, click(main, R.id.row_privacy).getComponent().getClassName()); // Help center

        main.nightModeSwitch.setChecked(true);
        main.nightModeSwitch.performClick(); // toggles it off and applies light mode
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        main.nightModeSwitch.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    private static Intent click(MainActivity main, int row) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(row).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
