/*
 * Handles a tap on a search-history row by passing the query text, read back from the row's tag,
 * to the attached fragment. It does nothing when no fragment is attached.
 */
package app.kb.ui;

import android.view.View;

import com.zoho.desk.asap.kb.utils.KBFragmentContract;

public final class SearchHistoryClickListener implements View.OnClickListener {
    public final SearchHistoryHolder holder;
    public SearchHistoryClickListener(SearchHistoryHolder holder){this.holder = holder;}

    @Override
    public final void onClick(View v) {
        if(holder.adapter.fragment != null) {((KBFragmentContract.ListFragmentAdapterContract) holder.adapter.fragment).onSearchHistoryItemClicked(((String) v.getTag()));
            }
    }
}
