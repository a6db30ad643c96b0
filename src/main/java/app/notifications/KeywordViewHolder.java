/*
 * Holds the keyword text and its delete icon for one row of a keyword list, both found once when
 * the row is created.
 */
package app.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelteno.recover.deleted.messages.R;

public final class KeywordViewHolder extends RecyclerView.ViewHolder {
    public final TextView keywordText;
    public final ImageView deleteIcon;
    /** The delete icon, under the name the keyword list's binding uses. */
    public final ImageView deleteButton;

    public KeywordViewHolder(View view) {
        super(view);
        // The casts assume the layout gives these ids a TextView and an ImageView; if an id is
        // missing, findViewById returns null and the field stays null.
        View findViewById = view.findViewById(R.id.added_keyword_list);
        this.keywordText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.IV_delete_added_keywords);
        this.deleteIcon = (ImageView) findViewById2;
        this.deleteButton = this.deleteIcon;
    }
}
