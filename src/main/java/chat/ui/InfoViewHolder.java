/*
 * Wraps an item view as a RecyclerView row holder and adds no fields or behavior of its own.
 */
package chat.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.conversation.R;

public final class InfoViewHolder extends RecyclerView.ViewHolder {

    public InfoViewHolder(View itemView) {
        super(itemView);
        TextView infoView = itemView.findViewById(R.id.info);
    }

}
