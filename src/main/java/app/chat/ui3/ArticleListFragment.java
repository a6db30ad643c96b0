/*
 * Lists the articles of one category, or of all categories when no category_id argument is given.
 * Null stands for "all" when checking ChatState.pendingMessages. onActivityCreated starts an
 * ArticleMediaTask only if that key is not yet in the set. updateView shows the spinner until the
 * key appears, and after that it shows either the articles or an empty state with a start-chat
 * button. onResume reloads the list and registers refreshReceiver for "receivearticles", and
 * onPause unregisters it.
 */
package app.chat.ui3;

import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.MultiTypeAdapter;
import app.chat.image.ImageChatHandler;
import app.chat.model.ThemeUtils;
import app.chat.transfer.ArticleMediaTask;
import app.chat.transfer.ChatState;
import app.ui5.EventReceiver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.ui.activities.SalesIQActivity;
import utils.ChatUtils;
import io.grpc.f_2;

import java.util.ArrayList;

public class ArticleListFragment extends BaseArticleFragment {
    public static final int DEFAULT_MODE = 0;
    /**
     * Kept final so that onPause unregisters the same instance that onResume registered.
     */
    public final EventReceiver refreshReceiver = new EventReceiver(this, 14);
    /**
     * Null means every category; both pendingMessages checks then use the key "all".
     */
    public String categoryId;
    public String title;
    public LinearLayout emptyStateView;
    public RelativeLayout startChatLayout;
    public TextView startChatText;
    public ProgressBar progressBar;
    public RecyclerView categoryList;
    public MultiTypeAdapter adapter;

    @Override
    public final boolean isEmptyStateEnabled() {
        return false;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        if (getArguments() != null) {
            categoryId = getArguments().getString("category_id");
            title = getArguments().getString("title");
        }
        // Fetch the category's articles unless they were already loaded
        if(!ChatState.pendingMessages.contains(categoryId == null ? "all" : categoryId) && ChatUtils.isArticlesEnabled()) {
            // For example, with no category_id the task gets null and the key checked is "all".
            // Until "all" is in pendingMessages, updateView keeps the spinner up.
            new ArticleMediaTask(categoryId).start();
        }
        ImageChatHandler categorySelectListener = new ImageChatHandler(this, 8);
        // Set before updateView runs, because updateView does nothing while adapter is null.
        adapter = new MultiTypeAdapter(6, categorySelectListener);
        categoryList.setAdapter(adapter);
        categoryList.setHasFixedSize(true);
        categoryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        updateView();

        // This listener gets the value 1, where the category screen passes 0 to the same class.
        startChatLayout.setOnClickListener(new ActionClickListener(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds every view that onActivityCreated and updateView later use, so it must run first.
        View view = inflater.inflate(R.layout.siq_fragment_articles_list, container, false);
        categoryList = view.findViewById(R.id.siq_category_view);
        emptyStateView = view.findViewById(R.id.siq_articles_emptystate);
        startChatLayout = view.findViewById(R.id.siq_empty_state_startchat_layout);
        // Themes the start-chat button background from the theme colour with a corner value of
        // f_2.q(4.0f) and no outline.
        startChatLayout.setBackground(ThemeUtils.createBackground(ThemeUtils.getAttrColor(R.attr.siq_emptyview_button_backgroundcolor, startChatLayout.getContext()), f_2.q(4.0f), 0, 0));
        ImageView startChatIcon = view.findViewById(R.id.siq_empty_state_button_icon);
        startChatIcon.setColorFilter(ThemeUtils.getAttrColor(R.attr.siq_emptyview_button_iconcolor, startChatIcon.getContext()));
        startChatText = view.findViewById(R.id.siq_empty_state_startchat);
        startChatText.setTypeface(f_2.p);
        progressBar = view.findViewById(R.id.siq_articles_progress);
        Drawable drawable = progressBar.getIndeterminateDrawable();
        drawable.setColorFilter(ThemeUtils.getProgressColor(getContext()), PorterDuff.Mode.SRC_ATOP);
        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Undoes the registration made in onResume, so broadcasts stop while the fragment is
        // paused.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.refreshReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads the articles on every resume, then lets updateView choose whether the list, the
        // empty state or the spinner is shown.
        adapter.items = ChatUtils.getArticles(categoryId);
        // When the reloaded list is empty, the adapter still holds that empty list, so a later
        // switch to the empty state leaves no old rows behind.
        adapter.notifyDataSetChanged();
        updateView();
        // With chat available and articles enabled, the activity's s() is called; otherwise the
        // title from the arguments goes on the action bar.
        if (!(ChatUtils.isChatAvailable() && ChatUtils.isArticlesEnabled())) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
        } else {
            ((SalesIQActivity) getActivity()).s();
        }
        getActivity().invalidateOptionsMenu();
        // Registered on each resume and removed on each pause, so registrations never pile up.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.refreshReceiver, new IntentFilter("receivearticles"));
    }

    /**
     * Reads the articles fresh on each call rather than trusting the adapter's current items.
     */
    public final void updateView() {
        if (adapter == null) {
            return;
        }

        ArrayList articleEvents = ChatUtils.getArticles(categoryId);
        if (articleEvents.size() > 0) {
            categoryList.setVisibility(View.VISIBLE);
            emptyStateView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            adapter.items = articleEvents;
            adapter.notifyDataSetChanged();
        } else if (ChatState.pendingMessages.contains(categoryId == null ? "all" : categoryId)) {
            categoryList.setVisibility(View.GONE);
            emptyStateView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            // The start-chat button is hidden if any check fails. When start is not allowed,
            // ChatState.enabled being true still keeps it visible.
            if (!ChatUtils.isChatAvailable() || ChatUtils.isChatDisabled() || !ChatUtils.isChatReady() || (!ChatUtils.isStartChatAllowed() && !ChatState.enabled)) {
                startChatLayout.setVisibility(View.GONE);
            } else {
                startChatLayout.setVisibility(View.VISIBLE);
                // An active chat changes the label to "continue" instead of "start".
                if (ChatUtils.getActiveChat() != null) {
                    startChatText.setText(R.string.articles_pursuechat);
                } else {
                    startChatText.setText(R.string.articles_startchat);
                }
            }
        } else {
            categoryList.setVisibility(View.GONE);
            emptyStateView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

}
