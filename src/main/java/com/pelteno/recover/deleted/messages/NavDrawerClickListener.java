/*
 * Handles taps on MainActivity's navigation drawer rows, plus a mode-0 path that runs TaskRunnable
 * 15 and hands TaskDispatcher 8 to AdHelper.showAdAndRun. Each drawer row follows the same order:
 * reset all menu tints, highlight its own icon and label, call b() on the sliding navigation, do
 * its work, then reset the tints again. Row work includes opening store pages, sharing a text link
 * and starting the policy or keyword screens. It also covers the upgrade flow, tasks passed to
 * AdHelper, and BeaconHelper with a resource color. All shared state lives on the activity.
 */
package com.pelteno.recover.deleted.messages;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.fenteno.RequestHolder;

import a4.BeaconConfig;

import app.subscription.BillingManager;

import b4.ListenerTask;

import app.warmup.TaskDispatcher;

import cm.BeaconHelper;

import ads.AdHelper;

import firestore.tasks.TaskRunnable;

import analytics.Analytics;

import androidx.core.content.ContextCompat;

import app.support.DispatchCallable;

public final class NavDrawerClickListener implements View.OnClickListener {
    /**
     * Unlike the activity, mode is not final. Every value other than 0 selects the drawer-row
     * path.
     */
    public int mode;
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        // Only mode 0 skips the row switch. The one-argument constructor gives 1, so drawer rows
        // take this path.
        if (mode != 0) {
            switch (view.getId()) {
                case R.id.row_share:
                    // Resetting first leaves only the tapped row highlighted. The reset at the end
                    // of each case clears that highlight once the row's work has started.
                    activity.tintMenuIcons();
                    activity.tintIconAndLabel(activity.navIcon4, activity.navLabel4, R.color.beaconback);
                    activity.slidingRootNav.b();
                    Analytics.getInstance().logEvent("event_nav_drawer_more_app_pressed", activity.classTag, "Nav more apps Clicked");
                    // Opens the developer's store page as a web URL with a VIEW intent.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en_IN")));
                    activity.tintMenuIcons();
                    break;
                case R.id.row_rate:
                    activity.tintMenuIcons();
                    activity.tintIconAndLabel(activity.navIcon3, activity.navLabel3, R.color.beaconback);
                    activity.slidingRootNav.b();
                    activity.startActivity(new Intent(activity, PolicyActivity.class));
                    activity.tintMenuIcons();
                    break;
                case R.id.row_batssaved:
                    activity.tintMenuIcons();
                    activity.tintIconAndLabel(activity.navIcon2, activity.navLabel2, R.color.beaconback);
                    activity.slidingRootNav.b();
                    Analytics.getInstance().logEvent("event_nav_drawer_rate_us_pressed", activity.classTag, "Nav rate app Clicked");

                    // The market: scheme needs an app that handles it. When none does,
                    // ActivityNotFoundException is caught and the same listing opens as a web URL
                    // instead.
                    try {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    }

                    activity.tintMenuIcons();
                    break;
                case R.id.row_home:
                    activity.tintMenuIcons();
                    activity.tintIconAndLabel(activity.navIcon1, activity.navLabel1, R.color.beaconback);
                    activity.slidingRootNav.b();
                    Analytics.getInstance().logEvent("event_nav_drawer_share_app_pressed", activity.classTag, "Nav share app Clicked");
                    // An ACTION_SEND intent of type text/plain lets the user pick any app that
                    // accepts text. The body embeds this app's package name in a store URL.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", "Hey my friend check out this app\n https://play.google.com/store/apps/details?id=" + activity.getPackageName() + " \n");
                    activity.startActivity(intent);
                    activity.tintMenuIcons();
                    break;
                case R.id.row_feedback:
                    activity.tintMenuIcons();
                    activity.tintIconAndLabel(activity.navIcon5, activity.navLabel5, R.color.beaconback);
                    activity.slidingRootNav.b();
                    // Non-premium users get the purchase request, with DispatchCallable 14 built
                    // around this listener as the callback. Premium users get the feature
                    // explainer.
                    if (!BillingManager.premium) {
                        RequestHolder.dispatch(activity.getSupportFragmentManager(), "nav_menu_android", "Opend From Home",
                                new DispatchCallable(this, 14));
                    } else {
                        BillingManager.openFeatureExplainer(activity, "event_subs_home_crown_pressed");
                    }
                    activity.tintMenuIcons();
                    break;
                case R.id.row_exit:
                    activity.tintMenuIcons();
                    activity.tintIconAndLabel(activity.navIcon7, activity.navLabel8, R.color.beaconback);
                    activity.slidingRootNav.b();
                    Analytics.getInstance().logEvent("event_nav_drawer_settings_pressed", activity.classTag, "Nav settings Clicked");
                    // ListenerTask 3 goes to AdHelper.showAdAndRun first. TaskRunnable 16 then
                    // goes through runOnUiThread, which runs it at once because clicks arrive on
                    // the UI thread.
                    AdHelper.showAdAndRun(new ListenerTask(this, 3), true, "Setting screen notification history pressed");
                    activity.runOnUiThread(new TaskRunnable(this, 16));
                    activity.tintMenuIcons();
                    break;
                case R.id.row_premium:
                    activity.tintMenuIcons();
                    activity.tintIconAndLabel(activity.navIcon8, activity.navLabel7, R.color.beaconback);
                    activity.slidingRootNav.b();
                    // Both branches open AddKeywordsActivity; premium status changes only which
                    // analytics event is logged.
                    if (BillingManager.premium) {
                        Analytics.getInstance().logEvent("event_nav_drawer_add_keyword_pro_pressed", activity.classTag, "Nav add keyword pro user Clicked");
                    } else {
                        Analytics.getInstance().logEvent("event_nav_drawer_add_keyword_non_pro_pressed", activity.classTag, "Nav add keyword non pro user Clicked");
                    }

                    activity.startActivity(new Intent(activity, AddKeywordsActivity.class));
                    activity.tintMenuIcons();
                    break;
                case R.id.row_privacy:
                    activity.tintMenuIcons();
                    activity.tintIconAndLabel(activity.navIcon6, activity.navLabel6, R.color.beaconback);
                    activity.slidingRootNav.b();
                    // %08X prints the ARGB color int as eight upper-case hex digits with leading
                    // zeros. For example, an opaque 0xFF112233 becomes "#FF112233";
                    // Integer.valueOf boxes it for format.
                    String beaconColor = String.format("#%08X", Integer.valueOf(ContextCompat.getColor(activity.getApplicationContext(), R.color.beaconback)));
                    // The config is set before open is called; the other five fields are passed
                    // empty.
                    BeaconHelper.setConfig(new BeaconConfig(beaconColor, "", "", "", "", ""));
                    BeaconHelper.open(activity, "mainactivity");
                    activity.tintMenuIcons();
            }
        } else {
            // TaskRunnable 15 runs immediately through runOnUiThread, since clicks arrive on the
            // UI thread. Only after that is TaskDispatcher 8 handed to AdHelper.showAdAndRun.
            activity.runOnUiThread(new TaskRunnable(this, 15));
            AdHelper.showAdAndRun(new TaskDispatcher(8), true, "Home screen fab pressed");
        }

    }

    public NavDrawerClickListener(MainActivity activity) {
        // Defaults to mode 1, the drawer-row path.
        this(activity, 1);
    }

    public NavDrawerClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

}
