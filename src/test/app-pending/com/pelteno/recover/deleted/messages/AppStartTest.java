package com.pelteno.recover.deleted.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: Robolectric creates the Application the manifest names, the launcher activity is
 * the splash screen, and following the screens it starts (granting what it asks for) ends on the
 * main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void splashLeadsToMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app.getClass().getName(), app instanceof MyApp);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Activity screen = AppStart.run(app);

        assertEquals(MainActivity.class, screen.getClass());
        assertFalse(screen.isFinishing());
    }
}
