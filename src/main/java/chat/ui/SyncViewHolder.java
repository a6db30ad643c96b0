/*
 * Holds a row's sync text view, found once by id, together with the interaction listener passed
 * in. The class only stores these two and does no binding itself.
 */
package chat.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.chatwindow.adapter.ZDChatInteractionEventInterface;

public final class SyncViewHolder extends RecyclerView.ViewHolder {
    public final TextView syncText;
    public final ZDChatInteractionEventInterface interactionListener;

    public SyncViewHolder(View itemView, ZDChatInteractionEventInterface eventListener) {
        super(itemView);
        syncText = (TextView) itemView.findViewById(R.id.sync);
        interactionListener = eventListener;
    }
}
