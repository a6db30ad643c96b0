package billing.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.fenteno.FentenoDialogFragment;
import app.subscription.BillingManager;
import app.support.DispatchCallable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrivio.ads_module.R;
import com.selrivio.ads_module.billing.pro.legacy.ProActivityLegacy;
import com.selrivio.ads_module.language.SelectLanguageActivity;

import dagger.hilt.android.EntryPointAccessors;
import di.RetainedComponentEntryPoint;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The other paywalls openFeatureExplainer picks by the resource flags: the SDK dialog and the legacy screen. */
@RunWith(RobolectricTestRunner.class)
public class PaywallVariantsTest {
    @Test
    public void sdkDialogClosesForAFreeUserAndTheLegacyScreenSellsItsTwoPlans() throws Exception {
        BillingManager.billingClient = null;
        BillingManager.billingReady = false;
        BillingManager.premium = false;
        FragmentActivity from = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        BillingManager.configHolder = EntryPointAccessors.fromActivity(from, RetainedComponentEntryPoint.class);
        BillingManager.dalnoVo = BillingManager.configHolder.injector();

        // fenteno_screen_for_dialogs: the SDK has no key here, so it builds no paywall and the dialog
        // closes without running the after-purchase action.
        FentenoDialogFragment.show(from.getSupportFragmentManager(), "crown_android", "test", null, null, null,
                new DispatchCallable(from, 2));
        ShadowLooper.idleMainLooper();
        assertNull(from.getSupportFragmentManager().findFragmentByTag("crown_android"));
        assertNull(shadowOf(from).getNextStartedActivity());

        // pro_new_screen off: the legacy screen shows the yearly and monthly prices the store answers.
        Intent intent = new Intent(from, ProActivityLegacy.class).putExtra("pro_opened_from", "test");
        ProActivityLegacy legacy = Robolectric.buildActivity(ProActivityLegacy.class, intent).setup().get();
        TextView yearly = legacy.findViewById(R.id.pricing_yr);
        for (int i = 0; i < 1500 && !legacy.pricesLoaded; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        assertEquals("$29.99", yearly.getText().toString());
        assertEquals("$4.99", ((TextView) legacy.findViewById(R.id.pricing_mo)).getText().toString());
        legacy.findViewById(R.id.bottom_card_btn).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String events = FirebaseAnalytics.getInstance(legacy).events.toString();
        assertTrue(events.contains("event_app_user_cancelled_subscription_flow"));
        assertFalse(BillingManager.isPremium());
    }
}
