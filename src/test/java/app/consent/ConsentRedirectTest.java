package app.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import ads.AdHelper;
import app.subscription.BillingManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelteno.recover.deleted.messages.SplashActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The splash asks the consent stand-in, which has nothing to ask; RedirectCheckJob then runs the splash's callback. */
@RunWith(RobolectricTestRunner.class)
public class ConsentRedirectTest {
    @Test
    public void consentNotRequiredLeadsToTheSplashCallbackAfterTheRedirectWait() {
        BillingManager.premium = false;
        AdHelper.consentForm = null;
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        String events = FirebaseAnalytics.getInstance(app).events.toString();
        assertTrue(events, events.contains("consent not required"));
        assertTrue(AdHelper.consentForm.canRequestAds());
        // RedirectCheckJob waits 3 s before it runs the callback.
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageName(), next.getComponent().getPackageName());
        assertTrue(splash.isFinishing());
    }
}
