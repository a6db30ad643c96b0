/*
 * Holds the text view and suggestion-type icon of one search suggestion row. Both are looked up
 * once when the row is created, so binding code can reuse them.
 */
package community.topics.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.asap.asap_community.R;

public final class SearchSuggestionViewHolder extends RecyclerView.ViewHolder {

    public final TextView searchTextView;
    public final ImageView suggestionTypeView;

    public SearchSuggestionViewHolder(View itemView) {
        super(itemView);
        searchTextView = itemView.findViewById(R.id.deskhelpsearch);
        suggestionTypeView = itemView.findViewById(R.id.deskSuggestionType);
    }
}
