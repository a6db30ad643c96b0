/*
 * Shows the article categories screen, with a "recently viewed" list above it. onCreateView binds
 * and themes the views, and onActivityCreated then wires both lists to them, so the two must run
 * in that order. updateView picks one of three states: the category list, an empty state with a
 * start-chat button, or a progress spinner. onActivityCreated calls ChatAdapter(3).start() only
 * while ChatState.isActive is false. While that flag is false and no categories exist, updateView
 * keeps showing the spinner. refreshReceiver is registered for the "receivearticles" broadcast in
 * onResume and removed in onPause.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.MultiTypeAdapter;
import app.chat.events.ChatEventReceiver;
import app.chat.model.ThemeUtils;
import app.chat.transfer.ChatState;
import app.chat.ui.ArticleSearchAdapter;
import app.dispatch5.DispatchHandler;
import app.ui5.EventReceiver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.ui.activities.SalesIQActivity;
import concurrency.threads.ChatAdapter;
import utils.ChatUtils;
import io.grpc.f_2;
import model.ArticleEvent;
import markdown.MarkdownFormatter;

import java.util.ArrayList;

public class ArticleCategoryFragment extends BaseArticleFragment {
    public static final int DEFAULT_MODE = 0;
    /**
     * Created once and kept in a final field, so the instance that onResume registers is the same
     * one that onPause unregisters.
     */
    public final EventReceiver refreshReceiver = new EventReceiver(this, 13);
    /**
     * Filled from the "title" argument in onActivityCreated and set on the action bar in onResume;
     * it stays null when the fragment has no arguments.
     */
    public String title;
    public NestedScrollView articlesView;
    public LinearLayout emptyStateView;
    public RelativeLayout startChatLayout;
    public TextView startChatText;
    public ProgressBar progressBar;
    public RecyclerView categoryList;
    public MultiTypeAdapter adapter;
    public ArticleSearchAdapter recentlyViewedAdapter;
    public RecyclerView recentlyViewedList;

    @Override
    public final boolean isEmptyStateEnabled() {
        return false;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Skipped once ChatState.isActive is true or articles are disabled, so returning to this
        // screen does not start the task again.
        if (!ChatState.isActive && ChatUtils.isArticlesEnabled()) {
            new ChatAdapter(3).start();
        }
        if (getArguments() != null) {
            title = getArguments().getString("title");
        }
        ChatEventReceiver receiver = new ChatEventReceiver(this);
        // updateView returns early while adapter is null, so the adapter has to be in place before
        // the call below.
        adapter = new MultiTypeAdapter(5, receiver);
        categoryList.setAdapter(adapter);
        categoryList.setHasFixedSize(true);
        categoryList.setNestedScrollingEnabled(false);
        categoryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        updateView();

        // Most recently viewed first, at most 10 entries
        ArrayList<ArticleEvent> recentlyViewed = new ArrayList<>();
        try {
            // The saved value is a list of strings, each passed to ChatUtils.getArticle; the "[]"
            // default means nothing saved yields an empty list and a hidden section.
            ArrayList<String> list = (ArrayList<String>) MarkdownFormatter.parseList(f_2.I().getString("articles_recently_view", "[]"));
            if (list != null) {
                // Walks the list from its end back to its start. For example, with 15 entries
                // where index 12 has no article, it reads 14, 13, skips 12, and takes 11 down to
                // 5, stopping there with 10 articles.
                for (int i = list.size() - 1; i >= 0; i--) {
                    ArticleEvent articleEvent = ChatUtils.getArticle(list.get(i));
                    // A string with no matching article is skipped and does not count toward the
                    // limit of 10.
                    if (articleEvent != null) {
                        recentlyViewed.add(articleEvent);
                    }
                    if (recentlyViewed.size() >= 10) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from parsing or lookup is swallowed here. Articles collected before it
            // are kept, and if there are none, the section is hidden below.
            boolean debugEnabled = ChatState.debugEnabled;
        }

        // The recently viewed adapter is only created when there is something to show; otherwise
        // recentlyViewedAdapter stays null and the list is hidden.
        if (recentlyViewed.size() > 0) {
            recentlyViewedList.setVisibility(View.VISIBLE);
            DispatchHandler articleSelectListener = new DispatchHandler(this, 25);
            recentlyViewedAdapter = new ArticleSearchAdapter(articleSelectListener);
            recentlyViewedList.setAdapter(recentlyViewedAdapter);
            recentlyViewedList.setHasFixedSize(true);
            recentlyViewedList.setNestedScrollingEnabled(false);
            recentlyViewedList.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The adapter's fields are assigned directly rather than through a setter, so
            // notifyDataSetChanged is what makes the list redraw with them.
            recentlyViewedAdapter.articles = recentlyViewed;
            recentlyViewedAdapter.showViewed = true;
            recentlyViewedAdapter.notifyDataSetChanged();
        } else {
            recentlyViewedList.setVisibility(View.GONE);
        }


        // The start-chat button only becomes visible through updateView, but it is given its click
        // handler here in every case.
        startChatLayout.setOnClickListener(new ActionClickListener(this, 0));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view that onActivityCreated and updateView use is looked up here, so this method
        // must have run before they do.
        View view = inflater.inflate(R.layout.siq_fragment_article_category, container, false);
        articlesView = view.findViewById(R.id.siq_articles_view);
        categoryList = view.findViewById(R.id.siq_category_view);
        recentlyViewedList = view.findViewById(R.id.siq_recently_viewed);
        emptyStateView = view.findViewById(R.id.siq_articles_emptystate);
        startChatLayout = view.findViewById(R.id.siq_empty_state_startchat_layout);
        // Draws the start-chat button background from the theme colour with a corner value of
        // f_2.q(4.0f) and no outline.
        startChatLayout.setBackground(ThemeUtils.createBackground(ThemeUtils.getAttrColor(R.attr.siq_emptyview_button_backgroundcolor, startChatLayout.getContext()), f_2.q(4.0f), 0, 0));
        ImageView startChatIcon = view.findViewById(R.id.siq_empty_state_button_icon);
        startChatIcon.setColorFilter(ThemeUtils.getAttrColor(R.attr.siq_emptyview_button_iconcolor, startChatIcon.getContext()));
        startChatText = view.findViewById(R.id.siq_empty_state_startchat);
        startChatText.setTypeface(f_2.p);
        progressBar = view.findViewById(R.id.siq_articles_progress);
        Drawable drawable = progressBar.getIndeterminateDrawable();
        // SRC_ATOP tints only the spinner's drawn pixels with the theme's progress colour.
        drawable.setColorFilter(ThemeUtils.getProgressColor(getContext()), PorterDuff.Mode.SRC_ATOP);
        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (getActivity() != null) {
            // Removes the listener so no refresh reaches this fragment while it is paused; it is
            // guarded because the fragment may already be detached.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.refreshReceiver);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When chat is available and articles are enabled, the activity's s() is called; in every
        // other case the stored title goes on the action bar, if there is one.
        if (getActivity() != null && !(ChatUtils.isChatAvailable() && ChatUtils.isArticlesEnabled())) {
            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
            }
        } else if (getActivity() != null) {
            ((SalesIQActivity) getActivity()).s();
        }
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
            // Paired with the unregister in onPause, so updateView-driven refreshes only arrive
            // while the screen is resumed.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.refreshReceiver, new IntentFilter("receivearticles"));
        }
    }

    /**
     * Chooses one of three states. With categories present, the list is shown. With none and
     * ChatState.isActive true, the empty state is shown. With none and the flag false, the spinner
     * is shown.
     */
    public final void updateView() {
        if (adapter == null) {
            return;
        }

        ArrayList categories = ChatUtils.getCategories();
        if (categories.size() > 0) {
            articlesView.setVisibility(View.VISIBLE);
            emptyStateView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            // The category list is handed to the adapter as is, and notifyDataSetChanged redraws
            // it.
            adapter.items = categories;
            adapter.notifyDataSetChanged();
        } else if (ChatState.isActive) {
            articlesView.setVisibility(View.GONE);
            emptyStateView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            // The button is hidden if any one check fails. When start is not allowed,
            // ChatState.enabled being true still keeps the button visible.
            if (!ChatUtils.isChatAvailable() || ChatUtils.isChatDisabled() || !ChatUtils.isChatReady() || (!ChatUtils.isStartChatAllowed() && !ChatState.enabled)) {
                startChatLayout.setVisibility(View.GONE);
            } else {
                startChatLayout.setVisibility(View.VISIBLE);
                // With a chat already under way, the label offers to continue it rather than start
                // a new one.
                if (ChatUtils.getActiveChat() != null) {
                    startChatText.setText(R.string.articles_pursuechat);
                } else {
                    startChatText.setText(R.string.articles_startchat);
                }
            }
        } else {
            articlesView.setVisibility(View.GONE);
            emptyStateView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

}
