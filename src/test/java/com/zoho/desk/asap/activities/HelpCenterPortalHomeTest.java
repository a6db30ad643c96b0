package com.zoho.desk.asap.activities;

import android.content.Intent;
import android.view.View;

import com.zoho.desk.asap.R;
import com.zoho.desk.asap.ZDPortalHome;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.asap_community.fragments.DeskCommunityListFragment;
import com.zoho.desk.asap.asap_tickets.activities.AddEditTicketActivity;
import com.zoho.desk.asap.asap_tickets.fragments.TicketListFragment;
import com.zoho.desk.asap.kb.fragments.DeskKBListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.regex.Pattern;

import app.subscription.BillingManager;
import billing.pro.PaywallPurchaseTest;
import billing.pro.ProActivity;
import billing.pro.SubscriptionPlan;
import com.retrofit.RestInterface;
import helpcenter.HelpCenterServer;
import orderserver.OrderApiServer;

import static com.zoho.desk.asap.HelpCenterTestSupport.await;
import static com.zoho.desk.asap.HelpCenterTestSupport.publish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpCenterPortalHomeTest {

    public HelpCenterServer server;
    public final OrderApiServer orders = new OrderApiServer();

    @Before
    public void setUp() throws Exception {
        server = com.zoho.desk.asap.HelpCenterTestSupport.start();
        publish(server, "kbCategories", Map.of("id", "c1", "name", "Getting started"));
    }

    @After
    public void tearDown() {
        server.stop();
        orders.stop();
        RestInterface.Companion.restService = null;
        BillingManager.premium = false;
    }

    @Test
    public void homeOpensTheKnowledgeBaseAndTheDrawerSwitchesModules() throws Exception {
        // the user buys a plan (the billing stand-in takes the payment) and gets the premium user's plan screen
        ProActivity paywall = PaywallPurchaseTest.buyWeekly(orders);
        assertTrue(BillingManager.isPremium());
        BillingManager.openFeatureExplainer(paywall, "help");
        SubscriptionPlan plan = Robolectric.buildActivity(SubscriptionPlan.class, shadowOf(paywall).getNextStartedActivity()).setup().get();
        plan.binding.bottomCardInclude.zohoSupportButton.performClick();
        DeskMainActivity home = Robolectric.buildActivity(DeskMainActivity.class, shadowOf(plan).getNextStartedActivity()).setup().get();
        await(() -> home.findViewById(R.id.desk_home_kb).getVisibility() == View.VISIBLE);
        // no user is signed in: no ticket history
        assertEquals(View.GONE, home.findViewById(R.id.desk_home_my_tickets).getVisibility());

        home.findViewById(R.id.desk_home_kb).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(0, opened.getIntExtra("moduleToBeOpened", -1));
        DeskNavigationActivity modules = Robolectric.buildActivity(DeskNavigationActivity.class, opened).setup().get();
        await(() -> ((DeskKBListFragment) modules.getSupportFragmentManager().findFragmentById(R.id.content_container)).adapter.items.size() == 1);

        modules.onNavigationItemSelected(modules.navigationView.getMenu().findItem(R.id.desk_nav_tickets_history));
        await(() -> modules.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof TicketListFragment);
        assertEquals(modules.getString(R.string.DeskPortal_Dashboard_myticket_title), modules.titleView.getText().toString());
        assertTrue(modules.navigationView.getMenu().findItem(R.id.desk_nav_tickets_history).isChecked());
        modules.onNavigationItemSelected(modules.navigationView.getMenu().findItem(R.id.desk_nav_community));
        await(() -> modules.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof DeskCommunityListFragment);
        modules.onNavigationItemSelected(modules.navigationView.getMenu().findItem(R.id.desk_nav_add_ticket));
        await(() -> shadowOf(modules).peekNextStartedActivity() != null);
        assertEquals(AddEditTicketActivity.class.getName(), shadowOf(modules).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeRetriesAfterAnError() {
        // the app's set-up fetch has not answered yet, and the server is down
        ZohoDeskPrefUtil.getInstance(RuntimeEnvironment.getApplication()).preferences.edit().remove("initFetchDone").commit();
        Object[] down = {"GET", Pattern.compile("/portal/api/asapApp"), (HelpCenterServer.Route) request -> new HelpCenterServer.Status(503, "Unavailable")};
        synchronized (server) {
            server.routes.add(0, down);
        }
        android.app.Activity plan = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ZDPortalHome.show(plan, null);
        DeskMainActivity home = Robolectric.buildActivity(DeskMainActivity.class, shadowOf(plan).getNextStartedActivity()).setup().get();
        await(() -> home.findViewById(R.id.desk_home_retry).getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.DeskPortal_Errormsg_general), ((android.widget.TextView) home.findViewById(R.id.desk_home_error)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.desk_home_content).getVisibility());

        synchronized (server) {
            server.routes.remove(down);
        }
        home.findViewById(R.id.desk_home_retry).performClick();
        await(() -> home.findViewById(R.id.desk_home_content).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.desk_home_kb).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.desk_home_retry).getVisibility());
    }
}
