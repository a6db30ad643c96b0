/*
 * Holds the two text views of a message row, which ContentAdapter's mode 1 fills with the message
 * title and text, both found once when the row is created.
 */
package app.notifications;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelteno.recover.deleted.messages.R;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView valueText;

    public TitleViewHolder(View view) {
        super(view);
        this.nameText = (TextView) view.findViewById(R.id.nameText);
        this.valueText = (TextView) view.findViewById(2131430010);
    }
}
