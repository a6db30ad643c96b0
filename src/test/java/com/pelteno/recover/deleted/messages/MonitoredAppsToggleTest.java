package com.pelteno.recover.deleted.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AppIconItem;
import app.notifications.AppViewHolder;

import com.pelteno.recover.deleted.messages.listener.NotificationListener;

import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.subscription.BillingManager;

import billing.pro.PaywallPurchaseTest;

import com.retrofit.RestInterface;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import orderserver.OrderApiServer;

/**
 * Switching an app on in the monitored apps screen saves it for the listener and the next visit,
 * and keeps those saved before.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitoredAppsToggleTest {
    @Test
    public void toggleSavesAppReadBackAndKeptAfterRestart() {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<AppIconItem> apps = new ArrayList<>();
        apps.add(new AppIconItem(new ColorDrawable(), "WhatsApp", "com.whatsapp"));
        apps.add(new AppIconItem(new ColorDrawable(), "Instagram", "com.instagram.android"));
        apps.add(new AppIconItem(new ColorDrawable(), "Reddit", "com.reddit.frontpage"));
        MainActivity.installedApps = apps;
        remoteconfig.RemoteConfig.getInstance().setDefaults(R.xml.remote_config_defaults); // as MainActivity does

        ActivityController<AllAppsListActivity> controller = Robolectric.buildActivity(AllAppsListActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.appsList);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        ((AppViewHolder) list.findViewHolderForAdapterPosition(1)).toggle.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(NotificationListener.monitoredPackages(app).contains("com.instagram.android"));
        controller.pause().stop().destroy();

        apps.get(1).selected = false;
        AllAppsListActivity.trackedApps = new ArrayList<>();
        AllAppsListActivity again = Robolectric.buildActivity(AllAppsListActivity.class).setup().get();
        assertTrue(again.appItems.get(1).selected);
        assertFalse(again.limitDialog.isShowing());

        list = again.findViewById(R.id.appsList); // after the restart, one more app switched on
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        ((AppViewHolder) list.findViewHolderForAdapterPosition(2)).toggle.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(NotificationListener.monitoredPackages(app).containsAll(List.of("com.instagram.android", "com.reddit.frontpage")));
    }

    /** A premium user switches an app on and off again: it is no longer watched. */
    @Test
    public void premiumAppSwitchedOffIsNoLongerWatched() throws Exception {
        // The user buys a plan (the billing stand-in takes the payment).
        OrderApiServer orders = new OrderApiServer();
        PaywallPurchaseTest.buyWeekly(orders);
        try {
            ArrayList<AppIconItem> apps = new ArrayList<>();
            apps.add(new AppIconItem(new ColorDrawable(), "WhatsApp", "com.whatsapp"));
            apps.add(new AppIconItem(new ColorDrawable(), "Instagram", "com.instagram.android"));
            MainActivity.installedApps = apps;
            AllAppsListActivity.trackedApps = new ArrayList<>();
            remoteconfig.RemoteConfig.getInstance().setDefaults(R.xml.remote_config_defaults);
            AllAppsListActivity activity = Robolectric.buildActivity(AllAppsListActivity.class).setup().get();
            assertTrue(BillingManager.premium);
            RecyclerView list = activity.findViewById(R.id.appsList);
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            ((AppViewHolder) list.findViewHolderForAdapterPosition(1)).toggle.performClick();
            ShadowLooper.idleMainLooper();
            ((AppViewHolder) list.findViewHolderForAdapterPosition(1)).toggle.performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(AllAppsListActivity.trackedApps.contains("Instagram"));
            assertFalse(NotificationListener.monitoredPackages(RuntimeEnvironment.getApplication()).contains("com.instagram.android"));
        } finally {
            orders.stop();
            RestInterface.Companion.restService = null;
            BillingManager.premium = false; // premium lives in a static; later tests start unpaid
        }
    }

    /** Search filters the list, WhatsApp stays on, and a free user past remote config's limit (3) gets the paywall, not the app. */
    @Test
    public void searchWhatsAppAndFreeLimitLeadToPaywall() {
        BillingManager.premium = false;
        ArrayList<AppIconItem> apps = new ArrayList<>();
        String[][] names = {{"WhatsApp", "com.whatsapp"}, {"Instagram", "com.instagram.android"}, {"Telegram", "org.telegram.messenger"},
                {"Messenger", "com.facebook.orca"}, {"Viber", "com.viber.voip"}};
        for (String[] name : names) {
            apps.add(new AppIconItem(new ColorDrawable(), name[0], name[1]));
        }
        MainActivity.installedApps = apps;
        AllAppsListActivity.trackedApps = new ArrayList<>();
        remoteconfig.RemoteConfig.getInstance().setDefaults(R.xml.remote_config_defaults);
        AllAppsListActivity activity = Robolectric.buildActivity(AllAppsListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.appsList);
        SearchView search = activity.findViewById(R.id.searchView);

        search.setQuery("GRAM", false);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Telegram", ((AppIconItem) activity.adapter.items.get(1)).label);
        search.setQuery("", false);
        assertEquals(5, list.getAdapter().getItemCount());

        List<String> paywalls = new ArrayList<>();
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager fm, Fragment f, android.content.Context context) {
                paywalls.add(f.getTag());
            }
        }, false);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < 5; i++) {
            ((AppViewHolder) list.findViewHolderForAdapterPosition(i)).toggle.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(i == 4, activity.limitDialog.isShowing());
        }
        assertTrue(apps.get(0).selected); // WhatsApp is on and counts against no limit
        assertEquals(3, AllAppsListActivity.trackedApps.size());
        assertFalse(apps.get(4).selected);
        assertFalse(NotificationListener.monitoredPackages(RuntimeEnvironment.getApplication()).contains("com.viber.voip"));
        activity.limitDialog.findViewById(R.id.upgradeNow2).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.limitDialog.isShowing());
        assertEquals("pro_touch_apps", paywalls.get(0));
    }
}
