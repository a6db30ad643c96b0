/*
 * Shows the installed apps with toggles so the user chooses which apps to track, and caps the
 * count for non-premium users. onCreate loads the tracked labels from "AppState" into the static
 * trackedApps and marks matching items selected. It then loads the saved subtitles into appNames
 * and builds the adapter, with this activity as its toggle listener. For each toggle other than
 * the WhatsApp row, onItemAction keeps both lists in step and saves appNames, while trackedApps is
 * written back only in onPause. When a free user goes over the remote-config limit, the toggle is
 * undone and limitDialog, built at the end of onCreate, is shown.
 */
package com.pelteno.recover.deleted.messages;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.notifications.AppListAdapter;
import ads.AdHelper;
import analytics.Analytics;
import adcallbacks.AdCallback;
import remoteconfig.RemoteConfig;
import app.toggle.AppToggleListener;
import app.model.AppIconItem;
import app.subscription.BaseActivity;
import app.subscription.BillingManager;
import firestore.tasks.TaskRunnable;
import tracking.TrackingInfo;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.pelteno.recover.deleted.messages.util.CallbackType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

public class AllAppsListActivity extends BaseActivity implements AppToggleListener {
    /**
     * The same list object as MainActivity.installedApps, so selected flags set here are also seen
     * through that field.
     */
    public ArrayList<AppIconItem> appItems;
    public Dialog limitDialog;

    /**
     * Labels of tracked apps. Being static, it outlives the activity, and onCreate replaces it
     * only when saved JSON exists.
     */
    public static ArrayList<String> trackedApps = new ArrayList<>();
    /**
     * Holds subtitles, not labels. onCreate reads it from "appList"/"appData", and every toggle
     * saves it there.
     */
    public final ArrayList<String> appNames = new ArrayList<>();
    public RecyclerView recyclerView;
    public AppListAdapter adapter;

    public AllAppsListActivity() {
        super(3);
    }

    /**
     * A row labelled exactly "WhatsApp" is only forced on, with nothing removed, logged or saved.
     * Any other row flips state: its label is added to or removed from trackedApps, its subtitle
     * from appNames, and appNames is saved at once. A null item is ignored, and position must be
     * the row's index in the adapter.
     */
    @Override
    public final void onItemAction(AppIconItem appIconItem, int position) {
        if (appIconItem != null) {
            if (Objects.equals(appIconItem.label, "WhatsApp")) {
                appIconItem.selected = true;
            } else if (appIconItem.selected) {
                trackedApps.remove(appIconItem.label);
                appNames.remove(appIconItem.subtitle);
                appIconItem.selected = false;
                String eventName = android.support.v4.media.session.a_2.i("event_app_applist_disabled_", appIconItem.label);
                Analytics.getInstance();
                int trackingCode = TrackingInfo.code;
                Analytics.logEvent(eventName, "q5.a", eventName);
                // The whole appNames list is written as a JSON array with apply, which commits in
                // the background; onCreate reads this key back.
                SharedPreferences sharedPreferences = getSharedPreferences("appList", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                Gson gson = new Gson();
                String json = gson.toJson(appNames);
                editor.putString("appData", json).apply();
            } else {
                trackedApps.add(appIconItem.label);
                appNames.add(appIconItem.subtitle);
                appIconItem.selected = true;
                String eventName = android.support.v4.media.session.a_2.i("event_app_applist_enabled_", appIconItem.label);
                Analytics.getInstance();
                int trackingCode = TrackingInfo.code;
                Analytics.logEvent(eventName, "q5.a", eventName);
                SharedPreferences sharedPreferences = getSharedPreferences("appList", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                Gson gson = new Gson();
                String json = gson.toJson(appNames);
                editor.putString("appData", json).apply();
            }

            // Redraws the row, and if the limit check below undoes the change, the row is redrawn
            // again.
            adapter.notifyItemChanged(position);
            // Free users may only track a limited number of apps
            if (!BillingManager.premium && trackedApps.size() > Integer.parseInt(RemoteConfig.getInstance().getString("no_of_apps_to_track"))) {
                trackedApps.remove(appIconItem.label);
                appNames.remove(appIconItem.subtitle);
                appIconItem.selected = false;
                // The undone add is saved too, so the listener does not watch the app.
                getSharedPreferences("appList", MODE_PRIVATE).edit().putString("appData", new Gson().toJson(appNames)).apply();
                adapter.notifyItemChanged(position);
                limitDialog.show();
            } else if (BillingManager.premium) {
                if (!trackedApps.contains(appIconItem.label)) {
                    trackedApps.remove(appIconItem.label);
                    appNames.remove(appIconItem.subtitle);
                } else {
                    if (!trackedApps.contains(appIconItem.label)) trackedApps.add(appIconItem.label);
                    if (!appNames.contains(appIconItem.subtitle)) appNames.add(appIconItem.subtitle);
                }
            }

        }
    }

    @Override
    public final void onBackPressed() {
        // runOnUiThread runs the task at once when already on the UI thread, as onBackPressed is,
        // so it finishes before the ad call.
        runOnUiThread(new TaskRunnable(this, 14));
        AdHelper.showInterOrRunCallback(
                new AdCallback(4), true, "Add apps screen back pressed");
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_apps_list);
        AdHelper.renderPreloadedBanner(0, this, findViewById(R.id.allAppsBanner), false);
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        insetsController.hide(WindowInsetsCompat.Type.systemBars());
        // Bars hidden above come back briefly on a swipe and then hide again.
        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

        ((ImageView) findViewById(R.id.crowd2)).setOnClickListener(new AllAppsCrownClickListener(this, 0));
        ((ImageView) findViewById(R.id.crown)).setOnClickListener(new AllAppsCrownClickListener(this, 1));

        appItems = MainActivity.installedApps;

        Gson gson = new Gson();
        // Labels saved by onPause; null means nothing was saved yet, and trackedApps then keeps
        // its current contents.
        String json = getSharedPreferences("AppState", Context.MODE_PRIVATE).getString("appState", null);
        Type type = new AllAppsListActivity$1().getType();

        if(json != null) trackedApps = gson.fromJson(json, type);
        // The monitored packages start from those saved, so a toggle keeps the earlier ones.
        String saved = getSharedPreferences("appList", MODE_PRIVATE).getString("appData", null);
        // appNames is a new empty list for each instance, so appending the saved entries does not
        // double them.
        if (saved != null) appNames.addAll(gson.<ArrayList<String>>fromJson(saved, type));

        try {
            // Items whose label is tracked are set selected before the adapter is built; other
            // items keep their current flag.
            if (appItems != null && !appItems.isEmpty()) {
                for (int i = 0; i < appItems.size(); i++) {
                    if (trackedApps.contains(appItems.get(i).label)) {
                        AppIconItem item = appItems.get(i);
                        if (appItems.get(i).label.equals("com.whatsapp")) {
                            item.selected = true;
                        }
                        item.selected = true;

                        appItems.set(i, item);
                    }
                }
            }
        } catch (Exception e) {
        }
        recyclerView = findViewById(R.id.appsList);
        try {
            // With a null or empty list no adapter is set, so the list stays blank and no adapter
            // calls onItemAction.
            if (appItems != null && appItems.size() > 0) {
                adapter = new AppListAdapter(this, appItems, CallbackType.ALL_APPS_TOGGLE);
                adapter.listener = this;
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
            }
        } catch (Exception e) {

        }

        limitDialog = new Dialog(this);
        limitDialog.setContentView(R.layout.limit_dialog_layout);
        limitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        limitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((ImageView) limitDialog.findViewById(R.id.crown2)).setOnClickListener(new AllAppsDismissClickListener(this, 0));
        ((MaterialButton) limitDialog.findViewById(R.id.upgradeNow2)).setOnClickListener(new AllAppsDismissClickListener(this, 1));

        ((SearchView) findViewById(R.id.searchView)).setOnQueryTextListener(new SearchQueryListener(this, 0));

    }

    @Override
    public final void onPause() {
        super.onPause();

        Gson gson = new Gson();
        // Labels only, not subtitles; changes made on this screen reach the next onCreate only
        // when onPause runs.
        String json = gson.toJson(trackedApps);

        Log.d("GsonToJson", json);

        SharedPreferences sharedPrefs = getApplicationContext().getSharedPreferences("AppState", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
        prefsEditor.putString("appState", json);
        prefsEditor.apply();
    }
}
