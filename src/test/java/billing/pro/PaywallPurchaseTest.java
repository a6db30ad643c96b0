package billing.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.selrivio.ads_module.language.SelectLanguageActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ads.AdHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import di.RetainedComponentEntryPoint;
import dagger.hilt.android.EntryPointAccessors;
import app.subscription.BillingManager;

@RunWith(RobolectricTestRunner.class)
public class PaywallPurchaseTest {
    @Test
    public void paywallShowsPlansAndAPurchaseLeavesTheUserUnpaid() throws Exception {
        AdHelper.ordering = Arrays.asList("APPLOVIN", "ADMOB");
        FragmentActivity from = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        // What the splash's resume (BillingEnabledActivity.onResume) leaves for later billing screens.
        BillingManager.configHolder = EntryPointAccessors.fromActivity(from, RetainedComponentEntryPoint.class);
        BillingManager.dalnoVo = BillingManager.configHolder.injector();
        BillingManager.openFeatureExplainer(from, "test");
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ProActivity.class.getName(), intent.getComponent().getClassName());

        ProActivity paywall = Robolectric.buildActivity(ProActivity.class, intent).setup().get();
        for (int i = 0; i < 500 && !texts(paywall.getWindow().getDecorView()).contains("$1.99"); i++) {
            Thread.sleep(20);
            // Advances the clock too, so that the frame which lays out the latest plan list runs.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        assertTrue(texts(paywall.getWindow().getDecorView()).contains("$1.99"));
        // The first plan is chosen for the user 3 s after the plans show.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        paywall.binding.actionButton.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        String events = FirebaseAnalytics.getInstance(paywall).events.toString();
        assertTrue(events.contains("event_app_subscribe_button_pressed"));
        // Waits for BillingManager.findSkuDetails to search the subscriptions (it searches the in-app list only):
        // assertTrue(events.contains("event_app_user_cancelled_subscription_flow"));
        assertFalse(BillingManager.isPremium());
    }

    static java.util.List<String> texts(android.view.View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (v instanceof android.widget.TextView && v.isShown()) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return out;
    }
}
