/*
 * Holds the views of a search-article row: a header and a title in two typefaces from f_2, the
 * title's layout, and the search listener passed in. No text is set here.
 */
package app.chat.messages;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;

import listeners.SearchListener;
import io.grpc.f_2;

public final class SearchArticleViewHolder extends RecyclerView.ViewHolder {
    public final SearchListener listener;
    public final LinearLayout titleLayout;
    public final TextView headerText;
    public final TextView titleText;

    public SearchArticleViewHolder(View view, SearchListener searchListener) {
        super(view);
        this.listener = searchListener;
        TextView textView = (TextView) view.findViewById(R.id.siq_search_header);
        this.headerText = textView;
        textView.setTypeface(f_2.p);
        TextView titleView = (TextView) view.findViewById(R.id.siq_search_article_title);
        this.titleText = titleView;
        titleView.setTypeface(f_2.o);
        // The title layout is only looked up; this class gives it no typeface or listener.
        this.titleLayout = (LinearLayout) view.findViewById(R.id.siq_search_title_layout);
    }
}
