/*
 * Shows NotificationEntity items in a list that can be searched by sender or message text and
 * reversed between ascending and descending order. Loading runs as a MultiModeAsyncTask in mode 1
 * started by loadMessages, which needs the fragment attached and clears the search box first; the
 * task is kept so onDestroy can cancel it. allMessages is what the search filters, notifications
 * is what the adapter shows and the sort dialog reverses, and sortOrder records which way that
 * list currently runs. Without notification-listener access the list is hidden, and returning from
 * the settings screen with access granted triggers a load.
 */
package app.ui6;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.w_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import app.billing.MultiTypeAdapter;
import app.dispatch3.MultiModeAsyncTask;
import app.ui5.ViewClickDispatcher;

import callbacks.DismissListener;

import listeners.ActivityLifecycleCallback;

import com.pelteno.recover.deleted.messages.SearchQueryListener;

import app.proto.AppUtils;

import notifications.NotificationEntity;

import app.messages.MessageItem;

public class ChatHistoryFragment extends Fragment implements DismissListener {
    public static final int DEFAULT_SOURCE;
    public RelativeLayout contentLayout;
    public RelativeLayout errorLayout;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public MultiTypeAdapter adapter;
    public SearchView searchView;
    public ImageView searchIcon;
    public ScrollView emptyScroll;
    public LinearLayout emptyLayout;
    /**
     * Unfiltered entries that filterMessages searches; while this is null, a search does nothing
     * at all.
     */
    public ArrayList allMessages;
    /**
     * The list the adapter shows when no search is active, and the one the sort dialog reverses in
     * place.
     */
    public ArrayList notifications;
    /**
     * Chosen in onViewCreated by platform level, so onActivityResult depends on the view having
     * been created first.
     */
    public String[] permissions;
    public MultiModeAsyncTask loadTask;
    public int currentPage = 0;
    public final Handler handler = new Handler();
    public boolean isLoading = false;
    /**
     * Upsell dialog built once per fragment, with its placement id passed in the arguments where
     * ProDialogFragment reads it.
     */
    public final ProDialogFragment proDialog;
    /**
     * Either "asc" or "desc"; it starts as "desc" and only the sort dialog changes it.
     */
    public String sortOrder;
    public final String logTag;
    public String searchQuery;
    /**
     * Permission list before Android 13; from 13 on, a list that also includes notification
     * posting replaces it.
     */
    public final String[] requiredPermissions;

    public ChatHistoryFragment() {
        ProDialogFragment dialog = new ProDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("placementID", "pro_touch_notifications");
        dialog.setArguments(bundle);
        this.proDialog = dialog;
        this.sortOrder = "desc";
        this.logTag = "WappChatHistoryFrag";
        this.searchQuery = "";
        this.requiredPermissions = new String[]{"android.permission.FOREGROUND_SERVICE"};
    }

    /**
     * Static helper that takes the fragment explicitly. Sender matches come first, then entries
     * that match only in the message body, so no entry appears twice and case is ignored. Example:
     * query "ann" lists a sender "Anna" before a message containing "planned".
     */
    public static void filterMessages(ChatHistoryFragment fragment, String query) {
        fragment.getClass();
        ArrayList<MessageItem> list = new ArrayList<>();
        if (fragment.allMessages == null) {
            return;
        }
        // An empty query restores the full notifications list rather than every entry of
        // allMessages, and an empty or null notifications list leaves the adapter unchanged.
        if (query.isEmpty() || fragment.allMessages.size() == 0) {
            ArrayList arrayList = fragment.notifications;
            if (arrayList != null && arrayList.size() != 0) {
                MultiTypeAdapter allAdapter = fragment.adapter;
                allAdapter.extra = fragment.notifications;
                allAdapter.notifyDataSetChanged();
            }
            return;
        }
        for (NotificationEntity notificationEntity : (ArrayList<NotificationEntity>) fragment.allMessages) {
            if (notificationEntity.sender.toLowerCase().contains(query.toLowerCase())) {
                list.add(new MessageItem(notificationEntity.id, notificationEntity.sender, notificationEntity.message, notificationEntity.createdAt, "", "yes", notificationEntity.timeStamp, notificationEntity.app));
            }
        }
        for (NotificationEntity notificationEntity : (ArrayList<NotificationEntity>) fragment.allMessages) {
            if (!notificationEntity.sender.toLowerCase().contains(query.toLowerCase()) && notificationEntity.message.toLowerCase().contains(query.toLowerCase())) {
                list.add(new MessageItem(notificationEntity.id, notificationEntity.sender, notificationEntity.message, notificationEntity.createdAt, "", "yes", notificationEntity.timeStamp, notificationEntity.app));
            }
        }
        MultiTypeAdapter adapter = fragment.adapter;
        // The null check lets a search run before the adapter has been set.
        if (adapter != null) {
            adapter.extra = list;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onDialogDismissed() {
        isLoading = false;
        recyclerView.scrollToPosition(0);
    }

    /**
     * Stores the query and then reloads, and the reload itself empties the search box.
     */
    public final void setSearchQuery(String query) {
        this.searchQuery = query;
        Log.d("dsf", query);
        loadMessages();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 500 is the request code used when the notification-listener settings screen is opened.
        if (requestCode == 500) {
            if (AppUtils.isNotificationListenerEnabled(requireContext())) {
                // With access granted the second operand already holds, so any return with access
                // enabled reloads, while a return without it shows the toast.
                if (!AppUtils.hasMissingPermissions(getActivity(), permissions) || AppUtils.isNotificationListenerEnabled(requireContext())) {
                    loadMessages();
                }
            } else {
                Toast.makeText(getActivity(), "Allow permission to read messages", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling with interruption stops a load that is still running when the fragment is
        // destroyed.
        AsyncTask asyncTask = loadTask;
        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // From Android 13 on, notification posting is requested alongside the foreground-service
        // permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{"android.permission.POST_NOTIFICATIONS", "android.permission.FOREGROUND_SERVICE"};
        } else {
            permissions = requiredPermissions;
        }
        ((ImageView) view.findViewById(2131428598)).setOnClickListener(new NotificationClickListener(this, 0));
        this.contentLayout = (RelativeLayout) view.findViewById(2131428692);
        this.errorLayout = (RelativeLayout) view.findViewById(2131428179);
        this.searchIcon = (ImageView) view.findViewById(2131427597);
        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(2131429072);
        this.refreshLayout.setOnRefreshListener(new ActivityLifecycleCallback(this, 6));
        this.recyclerView = (RecyclerView) view.findViewById(2131429123);
        this.emptyScroll = (ScrollView) view.findViewById(2131429143);
        this.emptyLayout = (LinearLayout) view.findViewById(2131428682);
        // With access the list is shown and loaded at once; without it the empty scroll view takes
        // its place.
        if (AppUtils.isNotificationListenerEnabled(requireContext())) {
            this.emptyScroll.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
            loadMessages();
        } else {
            this.emptyScroll.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
            this.emptyLayout.setVisibility(View.INVISIBLE);
            // Nothing loads without access, so the sort button finds nothing to sort.
            this.notifications = new ArrayList();
        }
        view.findViewById(2131428382).setOnClickListener(new NotificationClickListener(this, 1));
        this.recyclerView.addOnScrollListener(new w_2(this, 1));
        SearchView searchView = (SearchView) view.findViewById(2131427514);
        this.searchView = searchView;
        searchView.setOnClickListener(new NotificationClickListener(this, 2));
        this.searchView.setOnQueryTextListener(new SearchQueryListener(this, 1));
        this.searchIcon.setOnClickListener(new ViewClickDispatcher(this, 12));
    }

    public final void loadMessages() {
        Log.d("dsf", "" + isAdded());
        // When the fragment is not attached the call returns without doing anything.
        if (isAdded()) {
            SearchView searchView = this.searchView;
            if (searchView != null) {
                // The box is emptied without submitting, before each load.
                searchView.setQuery("", false);
            }
            MultiModeAsyncTask multiModeAsyncTask = new MultiModeAsyncTask(this, 1);
            // Kept so onDestroy can cancel it; a later call replaces the reference without
            // cancelling the earlier task.
            this.loadTask = multiModeAsyncTask;
            multiModeAsyncTask.execute(new Void[0]);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(2131624562, viewGroup, false);
    }

    static {
        DEFAULT_SOURCE = 0;
    }
}
