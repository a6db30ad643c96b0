/*
 * Lists deleted media items once the needed storage or media permissions are held, loading them
 * through a MultiModeAsyncTask in mode 2 that is kept so onDestroy can cancel it. Loading starts
 * from view creation, from every resume, from a granted permission request with code 21 and from a
 * result with request 101 and result code 10. Each resume with all permissions also starts
 * FileListenerService, so that start repeats on every return to the screen. The permission list
 * depends on the platform level and is chosen in onViewCreated, which must run before the
 * permission checks that read it.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.w_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import app.dispatch3.MultiModeAsyncTask;
import app.notifications.ContentAdapter;
import ads.MultiClickListener;

import callbacks.DismissListener;

import listeners.ActivityLifecycleCallback;

import app.proto.AppUtils;

import com.pelteno.recover.deleted.messages.listener.FileListenerService;

public class DeletedMediaFragment extends Fragment implements DismissListener {
    public static final int UNUSED_CODE;
    public RelativeLayout contentLayout;
    public LinearLayout emptyLayout;
    public ScrollView emptyScroll;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public ContentAdapter adapter;
    public String[] permissions;
    public MultiModeAsyncTask loadTask;
    public final String logTag;
    /**
     * Starts as an empty list rather than null.
     */
    public ArrayList mediaItems;
    public int pageIndex;
    public final Handler handler;
    public boolean isLoading;
    /**
     * Permission list before Android 13; later versions swap in image and video read permissions
     * plus notification posting.
     */
    public final String[] requiredPermissions;
    /**
     * Upsell dialog built with the "pro_touch_media" placement id in its arguments.
     */
    public final ProDialogFragment proDialog;

    public DeletedMediaFragment() {
        this.logTag = "WappDeletedMediaFrag";
        this.mediaItems = new ArrayList();
        this.pageIndex = 0;
        this.handler = new Handler();
        this.isLoading = false;
        this.requiredPermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.POST_NOTIFICATIONS"};
        ProDialogFragment dialog = new ProDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("placementID", "pro_touch_media");
        dialog.setArguments(bundle);
        this.proDialog = dialog;
    }

    @Override
    public final void onDialogDismissed() {
        // Called back by the pro dialog when it is dismissed, and scrolls the list back to the
        // top.
        isLoading = false;
        recyclerView.scrollToPosition(0);
    }

    public final void loadMedia() {
        // A detached fragment skips loading; each call replaces loadTask without cancelling any
        // earlier task.
        if (isAdded()) {
            MultiModeAsyncTask multiModeAsyncTask = new MultiModeAsyncTask(this, 2);
            this.loadTask = multiModeAsyncTask;
            multiModeAsyncTask.execute(new Void[0]);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        adapter.getClass();
        Log.d("MyAdapter", "onActivityResult");
        // Every result is logged, but only request 101 coming back with result code 10 reloads.
        if (requestCode == 101 && resultCode == 10) {
            loadMedia();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AsyncTask asyncTask = this.loadTask;
        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 21) {
            // Checks the fragment's own permission list rather than the array passed in, so the
            // outcome reflects what is granted now.
            if (AppUtils.hasMissingPermissions(getActivity(), this.permissions)) {
                Toast.makeText(getActivity(), "Allow all permissions", Toast.LENGTH_SHORT).show();
            } else {
                loadMedia();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume with every permission held reloads and starts the file listener service; if
        // any permission is missing, nothing happens.
        if (!AppUtils.hasMissingPermissions(getActivity(), permissions)) {
            loadMedia();
            requireActivity().startService(new Intent(getActivity(), FileListenerService.class));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Android 13 and later replace the broad storage permissions with media-specific ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.POST_NOTIFICATIONS"};
        } else {
            permissions = requiredPermissions;
        }
        contentLayout = (RelativeLayout) view.findViewById(2131428692);
        emptyLayout = (LinearLayout) view.findViewById(2131428179);
        emptyScroll = (ScrollView) view.findViewById(2131429143);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(2131429072);
        refreshLayout.setOnRefreshListener(new ActivityLifecycleCallback(this, 8));
        recyclerView = (RecyclerView) view.findViewById(2131429123);
        // Missing permissions show the empty scroll view in place of the list, and nothing loads
        // until a later resume or a granted request.
        if (AppUtils.hasMissingPermissions(getContext(), permissions)) {
            emptyScroll.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyScroll.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            loadMedia();
        }
        view.findViewById(2131428382).setOnClickListener(new MultiClickListener(this, 11));
        recyclerView.addOnScrollListener(new w_2(this, 2));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131624563, container, false);
    }

    static {
        UNUSED_CODE = 0;
    }
}
