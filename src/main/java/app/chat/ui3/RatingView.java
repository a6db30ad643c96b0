package app.chat.ui3;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.R;

import app.article2.ArticleWebViewClient;
import app.ui5.EventReceiver;
import model.ArticleEvent;
import utils.ChatUtils;

/**
 * One FAQ article ("article_id" argument) with its vote: EventReceiver kind 12 reloads it when the
 * articles are refreshed and asks for feedback after a vote against it. Its vote header
 * (CommentsHeaderViewHolder) is under the article.
 */
public final class RatingView extends Fragment {
    public String articleId;
    public ArticleEvent article;
    public boolean voted;
    public WebView contentView;
    public final EventReceiver receiver = new EventReceiver(this, 12);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        articleId = getArguments() != null ? getArguments().getString("article_id") : null;
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        contentView = new WebView(inflater.getContext());
        contentView.setWebViewClient(new ArticleWebViewClient(this, 2));
        layout.addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        loadArticle(articleId);
        if (article != null) {
            layout.addView(new CommentsHeaderViewHolder(inflater.inflate(R.layout.siq_article_vote, layout, false), article).itemView);
        }
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, new IntentFilter("receivearticles"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver);
    }

    /** Shows the stored article. */
    public void loadArticle(String id) {
        article = ChatUtils.getArticle(id);
        if (article != null && contentView != null) {
            contentView.loadDataWithBaseURL(null, article.content == null ? "" : article.content, "text/html", "UTF-8", null);
        }
    }

    /** Asks the visitor for feedback on the article voted down. */
    public void showFeedback() {
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.livechat_feedback_ask_rating, Toast.LENGTH_SHORT).show();
        }
    }
}
