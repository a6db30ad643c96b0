package billing.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selrivio.ads_module.language.SelectLanguageActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import ads.AdHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import di.RetainedComponentEntryPoint;
import dagger.hilt.android.EntryPointAccessors;
import app.subscription.BillingManager;
import com.android.billingclient.api.Purchase;
import com.pelteno.recover.deleted.messages.R;
import com.pelteno.recover.deleted.messages.SettingsActivity;
import com.retrofit.RestInterface;
import data.subscriptions.SubscriptionDao;
import orderserver.OrderApiServer;
import com.zoho.desk.asap.activities.DeskMainActivity;

@RunWith(RobolectricTestRunner.class)
public class PaywallPurchaseTest {
    @Test
    public void paywallShowsPlansAndAPurchaseLeavesTheUserUnpaid() throws Exception {
        ProActivity paywall = openPaywall();
        paywall.binding.actionButton.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        String events = FirebaseAnalytics.getInstance(paywall).events.toString();
        assertTrue(events.contains("event_app_subscribe_button_pressed"));
        assertTrue(events.contains("event_app_user_cancelled_subscription_flow"));
        assertFalse(BillingManager.isPremium());

        // The one-time item on the same list is found among the in-app sku details (as its card's tap sets it).
        long cancelled = cancelledFlows(paywall);
        paywall.planLiveData.k("esignature_inapp_new");
        paywall.binding.actionButton.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(cancelled + 1, cancelledFlows(paywall));
        assertFalse(BillingManager.isPremium());
    }

    @Test
    public void aPaidPurchaseIsOrderedStoredAndTurnsPremiumOnSoNoBannerLoads() throws Exception {
        OrderApiServer orders = new OrderApiServer();
        try {
            buyWeekly(orders);
            assertTrue(orders.orders.containsKey("GPA.1"));
            assertTrue(BillingManager.isPremium());
            Cursor row = ((SubscriptionDao) BillingManager.dalnoVo.dataSource).database.query("SELECT isPremium FROM proUserDetails WHERE productId = ?", new Object[] {"weekly_subscription"});
            assertTrue(row.moveToFirst());
            assertEquals(1, row.getInt(0));

            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            assertEquals(View.GONE, settings.findViewById(R.id.banner_layout).getVisibility());
        } finally {
            orders.stop();
            RestInterface.Companion.restService = null;
        }
    }

    @Test
    public void aPremiumUserGetsThePlanScreenWithRenewalAndSupport() throws Exception {
        OrderApiServer orders = new OrderApiServer();
        try {
            ProActivity paywall = buyWeekly(orders);
            assertTrue(BillingManager.isPremium());
            BillingManager.openFeatureExplainer(paywall, "test");
            Intent intent = shadowOf(paywall).getNextStartedActivity();
            assertEquals(SubscriptionPlan.class.getName(), intent.getComponent().getClassName());
            SubscriptionPlan plan = Robolectric.buildActivity(SubscriptionPlan.class, intent).setup().get();
            for (int i = 0; i < 500 && plan.binding.expiryText.getText().length() == 0; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            }
            // The weekly plan bought today renews in 7 days.
            Calendar renewal = Calendar.getInstance();
            renewal.add(Calendar.DAY_OF_YEAR, 7);
            assertEquals(new SimpleDateFormat("MMM dd", Locale.US).format(renewal.getTime()), plan.binding.expiryText.getText().toString());
            assertFalse(plan.isFinishing());

            plan.binding.bottomCardInclude.emailAskButton.performClick();
            Intent mail = shadowOf(plan).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
            plan.binding.bottomCardInclude.whatsappAskButton.performClick();
            assertEquals("wa.me", shadowOf(plan).getNextStartedActivity().getData().getHost());
            plan.binding.bottomCardInclude.zohoSupportButton.performClick();
            assertEquals(DeskMainActivity.class.getName(), shadowOf(plan).getNextStartedActivity().getComponent().getClassName());
        } finally {
            orders.stop();
            RestInterface.Companion.restService = null;
        }
    }

    @Test
    public void aPaidPurchaseWhoseOrderCannotBeSentLeavesTheUserUnpaid() throws Exception {
        OrderApiServer orders = new OrderApiServer();
        orders.start();
        orders.stop(); // the order API is unreachable
        RestInterface.Companion.restService = null;
        try {
            ProActivity paywall = openPaywall();
            b4.d_2.pendingPurchases.add(new Purchase("{\"orderId\":\"GPA.2\",\"productId\":\"weekly_subscription\","
                    + "\"purchaseState\":0,\"purchaseToken\":\"tok-2\",\"acknowledged\":false}", "sig"));
            paywall.binding.actionButton.performClick();
            for (int i = 0; i < 1500 && ShadowLog.getLogsForTag("SubsRepo").stream().noneMatch(l -> l.msg.startsWith("sendUserOrderDetails failed")); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            }
            assertTrue(ShadowLog.getLogsForTag("SubsRepo").stream().anyMatch(l -> l.msg.startsWith("sendUserOrderDetails failed")));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertTrue(FirebaseAnalytics.getInstance(paywall).events.toString().contains("event_subs_acknowledge_purchase"));
            assertFalse(BillingManager.isPremium());
            assertFalse(((SubscriptionDao) BillingManager.dalnoVo.dataSource).database.query("SELECT * FROM proUserDetails", null).moveToFirst());
        } finally {
            RestInterface.Companion.restService = null;
        }
    }

    @After
    public void forgetPremium() {
        // Premium lives in a static; later tests start unpaid.
        BillingManager.premium = false;
    }

    /** The user buys the weekly plan on the paywall and the store takes the payment; waits for premium. */
    public static ProActivity buyWeekly(OrderApiServer orders) throws Exception {
        orders.start();
        RestInterface.Companion.restService = null;
        ProActivity paywall = openPaywall();
        // What the store answers once the user has paid (the billing stand-in takes it from here).
        b4.d_2.pendingPurchases.add(new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"weekly_subscription\","
                + "\"purchaseState\":0,\"purchaseToken\":\"tok-1\",\"acknowledged\":false}", "sig"));
        paywall.binding.actionButton.performClick();
        for (int i = 0; i < 1500 && !BillingManager.isPremium(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        return paywall;
    }

    /** Opens the paywall as the app does and waits for the plans; the first one is then chosen. */
    private static ProActivity openPaywall() throws Exception {
        // Billing state of earlier tests would keep this app's billing from connecting.
        BillingManager.billingClient = null;
        BillingManager.billingReady = false;
        BillingManager.premium = false;
        AdHelper.ordering = Arrays.asList("APPLOVIN", "ADMOB");
        FragmentActivity from = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        // What the splash's resume (BillingEnabledActivity.onResume) leaves for later billing screens.
        BillingManager.configHolder = EntryPointAccessors.fromActivity(from, RetainedComponentEntryPoint.class);
        BillingManager.dalnoVo = BillingManager.configHolder.injector();
        BillingManager.openFeatureExplainer(from, "test");
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ProActivity.class.getName(), intent.getComponent().getClassName());

        ProActivity paywall = Robolectric.buildActivity(ProActivity.class, intent).setup().get();
        for (int i = 0; i < 1500 && !pricesShown(paywall); i++) {
            Thread.sleep(20);
            // Advances the clock too, so that the frame which lays out the latest plan list runs.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        assertTrue(pricesShown(paywall));
        // The first plan is chosen for the user 3 s after the plans show.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        return paywall;
    }

    private static long cancelledFlows(ProActivity paywall) {
        return FirebaseAnalytics.getInstance(paywall).events.stream()
                .filter(e -> e.getKey().equals("event_app_user_cancelled_subscription_flow")).count();
    }

    /** A plan card shows its store price (the order of the plans is the order they were stored in). */
    private static boolean pricesShown(ProActivity paywall) {
        return texts(paywall.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("$"));
    }

    static java.util.List<String> texts(android.view.View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (v instanceof android.widget.TextView && v.isShown()) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return out;
    }
}
