package com.selrivio.ads_module.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selrivio.ads_module.R;

import android.view.View;
import android.widget.TextView;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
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
import ads2.NativeBannerLoadListener;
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

    @Test
    public void bannerNativeAndRewardedWithNoFillEndInTheirCallbacks() {
        BillingManager.premium = false;
        AdHelper.ordering = Arrays.asList("APPLOVIN", "ADMOB");
        DebugAdActivity activity = Robolectric.buildActivity(DebugAdActivity.class).setup().get();
        AppLovinAdHandler.INSTANCE.initVendorAdHelper(activity, false, 0);
        NetworkInitReporter.instance.initVendorAdHelper(activity, false, 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // No network fills: the native request goes down to AdMob, whose failure callback reports it,
        // and the rewarded flow's callback runs.
        activity.findViewById(R.id.showSmallNative).performClick();
        activity.findViewById(R.id.show_rewarded).performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(FirebaseAnalytics.getInstance(activity).events.stream().anyMatch(event -> event.getKey().equals(
                "event_ad_native_load_failed") && "ADMOB".equals(event.getValue().getString("network_name"))));
        assertTrue(ShadowLog.getLogsForTag("AdCallback").stream()
                .anyMatch(log -> log.msg.equals("ad flow done, kind 3")));

        // The banner slot and its loading shimmer are hidden. One network only: AdMob's banner sizes
        // itself from Activity.getDisplay(), which Robolectric's activities don't have.
        AdHelper.ordering = Arrays.asList("APPLOVIN");
        activity.findViewById(R.id.show_banner).performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        View banner = activity.findViewById(R.id.rootAdView);
        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(banner.findViewById(R.id.shimmer_container).isShown());
    }

    /** A native banner AdMob has handed over is shown with its own texts. */
    @Test
    public void aPreloadedNativeBannerShowsItsAd() {
        BillingManager.premium = false;
        AdHelper.ordering = Arrays.asList("ADMOB");
        DebugAdActivity activity = Robolectric.buildActivity(DebugAdActivity.class).setup().get();
        NetworkInitReporter.instance.initVendorAdHelper(activity, false, 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        new NativeBannerLoadListener(NetworkInitReporter.instance, 0).onNativeAdLoaded(new NativeAd() {
            public String getHeadline() { return "Recover chats"; }
            public String getBody() { return "Read deleted messages"; }
            public String getCallToAction() { return "Install"; }
            public Image getIcon() { return null; }
            public MediaContent getMediaContent() { return null; }
            public void destroy() { }
        });

        activity.findViewById(R.id.show_native_banner).performClick();
        View slot = activity.findViewById(R.id.rootAdViewNativeBanner);
        TextView headline = slot.findViewById(R.id.native_ad_view).findViewById(R.id.adTitle);
        assertEquals("Recover chats", headline.getText().toString());
    }
}
