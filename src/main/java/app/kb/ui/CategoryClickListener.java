/*
 * Handles a tap on a category or subcategory row by reading the six values the adapter tagged onto
 * the row during binding. It reports them to the fragment and to the activity listener.
 */
package app.kb.ui;

import android.view.View;

import com.zoho.desk.asap.kb.R;
import com.zoho.desk.asap.kb.utils.KBFragmentContract;

public final class CategoryClickListener implements View.OnClickListener {
    public final KbListAdapter adapter;public final View view;public CategoryClickListener(KbListAdapter adapter, View view){this.adapter = adapter; this.view = view;}

    @Override
    public final void onClick(View v) {
        // Both callbacks are skipped when the activity listener is null.
        if(adapter.listListener != null) {
            View itemView = view;
            String parentCategoryId = (String) itemView.getTag(R.id.kb_parent_category_id);
            String rootCategoryId = (String) itemView.getTag(R.id.kb_root_category_id);
            String categoryId = (String) itemView.getTag(R.id.kb_category_id);
            String name = (String) itemView.getTag(R.id.kb_category_title);
            // These casts expect the adapter to have stored the counts as strings; a tag of any
            // other type throws ClassCastException here.
            String articlesCount = (String) itemView.getTag(R.id.kb_articles_count);
            String sectionsCount = (String) itemView.getTag(R.id.kb_sections_count);
            // The fragment gets only the id and name, while the activity listener below gets all
            // six values, including parent and root ids and both counts.
            if(adapter.fragment != null) {
                ((KBFragmentContract.ListFragmentAdapterContract) adapter.fragment).onCategoryItemClicked(categoryId, name);
            }
            adapter.listListener.onKBCategoryItemClicked(name, categoryId, parentCategoryId, rootCategoryId, articlesCount, sectionsCount);
        }
    }
}
