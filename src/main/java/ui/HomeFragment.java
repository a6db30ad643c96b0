package ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelteno.recover.deleted.messages.MainActivity;
import com.pelteno.recover.deleted.messages.R;
import com.pelteno.recover.deleted.messages.util.CallbackType;

import java.util.ArrayList;

import app.model.AppIconItem;
import app.notifications.AppListAdapter;

/**
 * Home page of the main screen: the monitored apps (WhatsApp and those switched on in the app
 * list, saved under "AppState"/"appState"). A row opens the Chat page filtered by that app.
 */
public class HomeFragment extends Fragment {
    public RecyclerView appList;
    public View emptyLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wapp_tracked_apps, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appList = view.findViewById(R.id.installed_app_list);
        appList.setLayoutManager(new LinearLayoutManager(getContext()));
        emptyLayout = view.findViewById(R.id.noAppsAddedEmptyLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        ArrayList<AppIconItem> tracked = trackedApps(requireContext());
        AppListAdapter adapter = new AppListAdapter(requireActivity(), tracked, CallbackType.TRACKED_APP_MENU);
        adapter.listener = (MainActivity) requireActivity();
        appList.setAdapter(adapter);
        emptyLayout.setVisibility(tracked.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The apps of MainActivity's list that are monitored, in that list's order. */
    public static ArrayList<AppIconItem> trackedApps(Context context) {
        ArrayList<AppIconItem> tracked = new ArrayList<>();
        String json = context.getSharedPreferences("AppState", Context.MODE_PRIVATE).getString("appState", null);
        ArrayList<String> labels = json == null ? new ArrayList<>() : new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
        if (MainActivity.installedApps != null) {
            for (AppIconItem item : (ArrayList<AppIconItem>) MainActivity.installedApps) {
                if (item.label.equals("WhatsApp") || labels.contains(item.label)) {
                    tracked.add(item);
                }
            }
        }
        return tracked;
    }
}
