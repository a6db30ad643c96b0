/*
 * Filters one of two screens as search text changes, with the target object chosen by the action
 * value: action 0 rebuilds the all-apps list adapter from labels matching the text, and any other
 * action passes the text to ChatHistoryFragment.filterMessages. Submitting a query is left to the
 * SearchView's own handling.
 */
package com.pelteno.recover.deleted.messages;

import android.util.Log;
import android.widget.SearchView;

import com.pelteno.recover.deleted.messages.util.CallbackType;

import java.util.ArrayList;
import java.util.Iterator;

import app.notifications.AppListAdapter;
import app.ui6.ChatHistoryFragment;
import app.model.AppIconItem;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final int action;
    public final Object target;

    @Override
    public final boolean onQueryTextChange(String str) {
        switch (action) {
            case 0:
                // This cast sits outside the try, so a target that is not an AllAppsListActivity
                // throws instead of being ignored.
                AllAppsListActivity allAppsListActivity = (AllAppsListActivity) this.target;
                ArrayList trackedApps = AllAppsListActivity.trackedApps;
                allAppsListActivity.getClass();
                // Any exception in this block is swallowed, leaving the last adapter in place, and
                // true is still returned.
                try {
                    ArrayList filtered = new ArrayList();
                    if (!str.isEmpty()) {
                        ArrayList<AppIconItem> items = allAppsListActivity.appItems;
                        if (items != null) {
                            Iterator<AppIconItem> iterator = items.iterator();
                            while (iterator.hasNext()) {
                                AppIconItem appItem = iterator.next();
                                // Matching is a case-insensitive substring test: query "OT"
                                // lowercases to "ot", which is found in the label "Notes", so that
                                // item is kept.
                                if (appItem.label.toLowerCase().contains(str.toLowerCase())) {
                                    Log.d("Search-query", str);
                                    Log.d("Search-name", appItem.label);
                                    filtered.add(appItem);
                                }
                            }
                            // A new adapter is created on every change and gets the activity as
                            // listener before it is attached; when appItems is null the current
                            // adapter stays.
                            AppListAdapter adapter = new AppListAdapter(allAppsListActivity,filtered,CallbackType.ALL_APPS_TOGGLE);
                            allAppsListActivity.adapter = adapter;
                            adapter.listener = allAppsListActivity;
                            allAppsListActivity.recyclerView.setAdapter(adapter);
                        }
                    } else {
                        // Empty text shows an adapter over the full appItems list instead of a
                        // filtered one.
                        AppListAdapter adapter2 = new AppListAdapter(allAppsListActivity,allAppsListActivity.appItems,CallbackType.ALL_APPS_TOGGLE);
                        allAppsListActivity.adapter = adapter2;
                        adapter2.listener = allAppsListActivity;
                        allAppsListActivity.recyclerView.setAdapter(adapter2);
                    }
                } catch (Exception ignored) {
                }
                return true;
            default:
                try {
                    ChatHistoryFragment.filterMessages((ChatHistoryFragment) this.target, str);
                } catch (Exception ignored) {
                }
                return true;
        }
    }


    @Override
    public final boolean onQueryTextSubmit(String str) {
        // Returning false leaves submission to the SearchView's default action.
        return false;
    }
    public SearchQueryListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }
}
