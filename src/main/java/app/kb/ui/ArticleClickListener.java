/*
 * Handles a tap on an article row by reading the article id and title that the adapter tagged onto
 * the row while binding it. It then reports them to the attached fragment and to the activity
 * listener.
 */
package app.kb.ui;

import android.view.View;

import com.zoho.desk.asap.kb.R;
import com.zoho.desk.asap.kb.utils.KBFragmentContract;

public final class ArticleClickListener implements View.OnClickListener {
    public final KbListAdapter adapter;public final View view;public ArticleClickListener(KbListAdapter adapter, View view){this.adapter = adapter; this.view = view;}

    @Override
    public final void onClick(View v) {
        // Nothing is reported, not even to the fragment, unless the activity listener is set.
        if(adapter.listListener != null) {
            View itemView = view;
            String id = (String) itemView.getTag(R.id.kb_article_id);
            String title = (String) itemView.getTag(R.id.kb_article_title);
            if(adapter.fragment != null) {
                ((KBFragmentContract.ListFragmentAdapterContract) adapter.fragment).onArticleItemClicked(id, title);
            }
            // The argument order differs from the fragment call above: here title comes before id.
            adapter.listListener.onArticleItemClicked(title, id);
        }
    }
}
