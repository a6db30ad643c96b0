/*
 * Holds a chat list row whose info TextView is looked up once at construction, so binding can set
 * its text without searching the view again.
 */
package chat.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.conversation.R;

public final class InfoTextViewHolder extends RecyclerView.ViewHolder {

    public final TextView infoText;

    public InfoTextViewHolder(View itemView) {
        super(itemView);
        final TextView text = itemView.findViewById(R.id.info);
        this.infoText = text;
    }

}
