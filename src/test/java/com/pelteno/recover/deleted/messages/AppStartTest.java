package com.pelteno.recover.deleted.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.proto.AppUtils;

/**
 * The app's start: Robolectric creates the Application the manifest names and starts the launcher
 * activity, the splash screen. A first run reaches the intro, whose finish button leads through the
 * language picker to the main screen; a run after the intro goes straight to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void firstRunGoesThroughIntroAndLanguageToMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app.getClass().getName(), app instanceof MyApp);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Activity intro = AppStart.run(app);
        assertEquals(IntroActivity.class, intro.getClass());

        assertMainScreen(AppStart.finishIntro(app, intro));
        assertTrue(AppUtils.getPreferences(app).getBoolean("isOnBoardingDone", false));
    }

    @Test
    public void runAfterTheIntroOpensMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtils.getPreferences(app).edit().putBoolean("isOnBoardingDone", true).commit();

        assertMainScreen(AppStart.run(app));
    }

    private static void assertMainScreen(Activity screen) {
        assertEquals(MainActivity.class, screen.getClass());
        assertFalse(screen.isFinishing());
        List<String> texts = AppStart.visibleTexts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Home", "Chat", "Files", "Settings")));
    }
}
