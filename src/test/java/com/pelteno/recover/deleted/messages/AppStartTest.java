package com.pelteno.recover.deleted.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.notifications.NotificationViewHolder;
import com.selrivio.ads_module.language.SelectLanguageActivity;

/**
 * The app's start: Robolectric creates the Application the manifest names, the launcher activity is
 * the splash screen, which leads a first run to the intro; its finish button leads to the language
 * picker, whose done button opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void firstRunGoesFromSplashThroughIntroAndLanguageToMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app.getClass().getName(), app instanceof MyApp);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Activity intro = AppStart.run(app);
        assertEquals(IntroActivity.class, intro.getClass());

        ViewPager2 pager = intro.findViewById(R.id.viewpager2);
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        ((NotificationViewHolder) pages.findViewHolderForAdapterPosition(1)).notiText.performClick();
        Intent next = AppStart.nextOwnActivity(app);
        assertEquals(SelectLanguageActivity.class.getName(), next.getComponent().getClassName());

        Activity language = Robolectric.buildActivity(SelectLanguageActivity.class, next).setup().get();
        language.findViewById(com.selrivio.ads_module.R.id.imvFullScreen).performClick();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        next = AppStart.nextOwnActivity(app);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(main.isFinishing());
    }
}
