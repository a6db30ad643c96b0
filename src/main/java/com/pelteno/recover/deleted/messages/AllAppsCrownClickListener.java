/*
 * Reacts to two buttons on the all-apps list: action 0 behaves like back, and any other action
 * logs an analytics event and then either dispatches an upgrade request through RequestHolder for
 * non-premium users or opens the feature explainer for premium ones.
 */
package com.pelteno.recover.deleted.messages;

import android.view.View;

import java.util.ArrayList;

import analytics.Analytics;
import app.support.DispatchCallable;
import app.subscription.BillingManager;
import crown.CrownEventSource;
import app.fenteno.RequestHolder;

public final class AllAppsCrownClickListener implements View.OnClickListener {
    public final int action;
    public final  AllAppsListActivity activity;


    @Override
    public final void onClick(View view) {

     switch  (action) {

         case 0:
            ArrayList trackedApps = AllAppsListActivity.trackedApps;
            activity.onBackPressed();
            break;
         default:
             AllAppsListActivity allAppsListActivity = this.activity;
             ArrayList trackedApps1 = AllAppsListActivity.trackedApps;
             // getClass() throws NullPointerException if the stored activity is null, before any
             // event is logged.
             allAppsListActivity.getClass();
             Analytics analytics = Analytics.getInstance();
             int i = CrownEventSource.id;
             analytics.getClass();
            Analytics.logEvent("event_subs_manage_apps_crown_pressed", "q5.a", "Manage Apps crown Click");

            // The static BillingManager.premium is read at click time, so the value current at
            // that moment decides the branch.
            if (!BillingManager.premium) {
                RequestHolder.dispatch(allAppsListActivity.getSupportFragmentManager(), "crown_android", "Opend From Home", new DispatchCallable(allAppsListActivity, 12));
            } else {
                BillingManager billingManager = BillingManager.instance;
                BillingManager.openFeatureExplainer(allAppsListActivity, "event_subs_manage_apps_crown_pressed");

            }
            break;
      }

    }

    public AllAppsCrownClickListener(AllAppsListActivity allAppsListActivity,int action) {
        this.action = action;
        this.activity = allAppsListActivity;

    }
}
