/*
 * Closes the activity's limit dialog on click; any action other than 0 also dispatches a request
 * through RequestHolder with the fragment manager and a DispatchCallable using selector 13.
 */
package com.pelteno.recover.deleted.messages;

import android.view.View;

import app.support.DispatchCallable;
import app.fenteno.RequestHolder;

public final class AllAppsDismissClickListener implements View.OnClickListener {
    public final int action;
    public final  AllAppsListActivity activity;


    @Override
    public final void onClick(View view) {

     switch  (action) {

         case 0:
             activity.limitDialog.dismiss();

            break;
         default:

             activity.limitDialog.dismiss();
             // Dismissal comes first, so the dialog is closed even if dispatch throws.
             RequestHolder.dispatch(activity.getSupportFragmentManager(), "pro_touch_apps", "Opend From AppList", new DispatchCallable(this, 13));

      }

    }

    public AllAppsDismissClickListener(AllAppsListActivity allAppsListActivity,int action) {
        this.action = action;
        this.activity = allAppsListActivity;

    }
}
