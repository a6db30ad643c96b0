/*
 * Handles clicks on several MainActivity controls with one listener class; the action fixed at
 * construction picks what a tap does. Actions open a debug ad screen, call into the activity's
 * sliding navigation, show the upgrade flow or the feature explainer, or switch and save night
 * mode. Another action finishes this activity together with those below it that share its
 * affinity. The listener keeps no state of its own. It reads and calls MainActivity's navigation
 * object, night-mode switch and log tag.
 */
package com.pelteno.recover.deleted.messages;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.fenteno.RequestHolder;

import app.subscription.BillingManager;

import com.selrivio.ads_module.ads.DebugAdActivity;

import analytics.Analytics;

import app.proto.AppUtils;

import androidx.appcompat.app.AppCompatDelegate;

public final class MainClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0:
                this.activity.startActivity(new Intent(this.activity, DebugAdActivity.class));
                break;
            case 1:
                Analytics.getInstance().logEvent("event_app_home_nav_drawer_clicked", this.activity.classTag, "nav drawer Click");
                this.activity.slidingRootNav.a(1.0F, true);
                break;
            case 2:
                Analytics.getInstance().logEvent("event_subs_home_crown_pressed", this.activity.classTag, "Home crown Click");
                // Users without premium get the purchase request through RequestHolder, with
                // MainProCallable step 1 as the callback, which opens the feature explainer
                // unconditionally. Premium users go straight to the explainer.
                if (!BillingManager.premium) {
                    RequestHolder.dispatch(this.activity.getSupportFragmentManager(), "crown_android", "Opend From Home",
                            new MainProCallable(this.activity, 1));
                } else {
                    BillingManager.openFeatureExplainer(this.activity, "Home_Crown");
                }
                break;
            case 3:
                this.activity.finishAffinity();
                break;
            case 4:
                // The switch is read after the tap has toggled it, so checked means it was just
                // turned on. The chosen mode is applied now and given to AppUtils.saveNightMode
                // with the same value, so the two stay in step.
                if (this.activity.nightModeSwitch.isChecked()) {
                    Log.d(this.activity.classTag, "Dark Mode isChecked with premium called: " + true);
                    Analytics.getInstance().logEvent("event_nav_drawer_dark_mode", this.activity.classTag, "Nav dark mode enabled");
                    AppCompatDelegate.setDefaultNightMode(2);
                    AppUtils.saveNightMode(this.activity, 2);
                } else {
                    Log.d(this.activity.classTag, "Dark Mode isChecked else part called: " + false);
                    Analytics.getInstance().logEvent("event_nav_drawer_dark_mode", this.activity.classTag, "Nav dark mode disabled");
                    AppCompatDelegate.setDefaultNightMode(1);
                    Log.d(this.activity.classTag, "Dark Mode set no called in listener: ");
                    AppUtils.saveNightMode(this.activity, 1);
                }
                break;
            default:
                // Any action outside 0 to 4 lands here.
                this.activity.slidingRootNav.b();
        }
    }

    public MainClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

}
