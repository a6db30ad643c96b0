/*
 * Shows article search results in a RecyclerView. onCreateViewHolder inflates each row into a
 * SearchArticleViewHolder that is given the shared SearchListener, and onBindViewHolder fills in
 * the row's title, an optional section header on the first row, and a click handler. The article
 * list starts null and is assigned from outside, and getItemCount treats null as an empty list.
 */
package app.chat.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;

import app.chat.messages.CardActionClickListener;
import app.chat.messages.SearchArticleViewHolder;

import java.util.ArrayList;

import listeners.SearchListener;
import model.ArticleEvent;
import utils.ChatUtils;

public final class ArticleSearchAdapter extends RecyclerView.Adapter {
    public ArrayList articles;
    public final SearchListener clickHandler;
    /**
     * When set, the first row shows the recent-search header. If both flags are set, showRecent
     * wins over showViewed.
     */
    public boolean showRecent = false;
    public boolean showViewed = false;
    /** A search is running. */
    public boolean loading;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchArticleViewHolder articleHolder = (SearchArticleViewHolder) holder;
        ArticleEvent article = (ArticleEvent) this.articles.get(position);
        boolean needRecentTag = false;
        // Only position 0 can get a header. For example, with showRecent true, row 0 gets the
        // articles_recent_search label and every later row has its header set to GONE (8), while
        // VISIBLE is 0.
        boolean needViewedTag = this.showRecent && position == 0;
        if (this.showViewed && position == 0) {
            needRecentTag = true;
        }
        TextView headerText = articleHolder.headerText;
        if (needViewedTag || needRecentTag) {
            headerText.setVisibility(0);
            if (needViewedTag) {
                headerText.setText(R.string.articles_recent_search);
            } else {
                headerText.setText(R.string.articles_recent_viewed);
            }
        } else {
            headerText.setVisibility(8);
        }
        String title = ChatUtils.toDisplayText(article.title);
        articleHolder.titleText.setText(title);
        // The click handler is attached only when the holder's listener is non-null, so rows built
        // without one leave the title unclickable.
        if (articleHolder.listener != null) {
            CardActionClickListener aVar = new CardActionClickListener(15, articleHolder, article);
            articleHolder.titleLayout.setOnClickListener(aVar);
        }
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.articles;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_search_article, parent, false), this.clickHandler);
    }

    public ArticleSearchAdapter(SearchListener listener) {
        this.clickHandler = listener;
        this.articles = null;
    }
}
