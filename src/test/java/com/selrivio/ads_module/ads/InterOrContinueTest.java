package com.selrivio.ads_module.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selrivio.ads_module.R;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import ads.AdHelper;
import ads.applovin.AppLovinAdHandler;
import ads2.NetworkInitReporter;
import app.subscription.BillingManager;

@RunWith(RobolectricTestRunner.class)
public class InterOrContinueTest {
    /** A free user's interstitial finds no fill on any network, so the waiting callback runs. */
    @Test
    public void interstitialWithNoFillRunsTheCallbackForAFreeUser() {
        // The ad order SplashActivity sets for a Play Store install.
        AdHelper.ordering = Arrays.asList("APPLOVIN", "ADMOB");
        DebugAdActivity activity = Robolectric.buildActivity(DebugAdActivity.class).setup().get();
        // The networks SplashActivity initialises in that order.
        AppLovinAdHandler.INSTANCE.initVendorAdHelper(activity, false, 0);
        NetworkInitReporter.instance.initVendorAdHelper(activity, false, 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(BillingManager.isPremium());
        activity.findViewById(R.id.show_app_open).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(ShadowLog.getLogsForTag("AdCallback").stream()
                .anyMatch(log -> log.msg.equals("ad flow done, kind 2")));
    }
}
