/*
 * Row holder for a past search. It holds the icon and text views that the adapter fills during
 * binding, and it keeps the adapter itself so its click listener can reach the attached fragment.
 */
package app.kb.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.asap.kb.R;

public final class SearchHistoryHolder extends RecyclerView.ViewHolder {
    public final ImageView typeIcon;
    public final TextView searchText;
    public final KbListAdapter adapter;
    public SearchHistoryHolder(KbListAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        searchText = v.findViewById(R.id.deskhelpsearch);
        TextView titleView = v.findViewById(R.id.deskCategoryTitle);
        typeIcon = v.findViewById(R.id.deskSuggestionType);
       
        // The listener receives this holder rather than the adapter, and it reaches the fragment
        // through the adapter field set above.
        v.setOnClickListener(new SearchHistoryClickListener(this));
    }
}
