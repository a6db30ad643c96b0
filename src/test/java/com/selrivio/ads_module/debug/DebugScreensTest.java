package com.selrivio.ads_module.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import ads.AdHelper;

import com.ralrenex.analytics.analytic.DebugAnalayticsActivity;
import com.selrivio.ads_module.R;
import com.selrivio.ads_module.ads.DebugAdActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The debug menu opens the ad and analytics debug screens, which show the build's ad and analytics settings. */
@RunWith(RobolectricTestRunner.class)
public class DebugScreensTest {
    @Test
    public void debugMenuOpensTheAdAndAnalyticsScreens() {
        AdHelper.ordering = Arrays.asList("APPLOVIN", "ADMOB");
        DebugActivity menu = Robolectric.buildActivity(DebugActivity.class).setup().get();
        assertEquals(menu.getResources().getBoolean(R.bool.ads_enabled) ? "True" : "False",
                ((TextView) menu.findViewById(R.id.ads_enabled)).getText().toString());

        menu.findViewById(R.id.debug_ads).performClick();
        Intent ads = shadowOf(menu).getNextStartedActivity();
        assertEquals(DebugAdActivity.class.getName(), ads.getComponent().getClassName());
        DebugAdActivity adScreen = Robolectric.buildActivity(DebugAdActivity.class, ads).setup().get();
        ShadowLooper.idleMainLooper();
        // The remote config block and one block per network of the ordering.
        assertTrue(((ViewGroup) adScreen.findViewById(R.id.ordering_container)).getChildCount() >= 3);

        menu.findViewById(R.id.debug_analytics).performClick();
        Intent analytics = shadowOf(menu).getNextStartedActivity();
        assertEquals(DebugAnalayticsActivity.class.getName(), analytics.getComponent().getClassName());
        DebugAnalayticsActivity analyticsScreen = Robolectric.buildActivity(DebugAnalayticsActivity.class, analytics).setup().get();
        assertEquals(analyticsScreen.getResources().getBoolean(R.bool.flurry_enabled) ? "enabled" : "disabled",
                ((TextView) analyticsScreen.findViewById(R.id.flurry_status_val)).getText().toString());
    }
}
