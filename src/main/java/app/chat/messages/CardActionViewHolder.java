/*
 * Holds the views of one card action row, found by id once when the holder is built: the actions
 * container, its label, a divider and a progress bar, with the label's typeface set at
 * construction.
 */
package app.chat.messages;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;

import io.grpc.f_2;

public final class CardActionViewHolder extends RecyclerView.ViewHolder {
    public final View divider;
    public final ProgressBar progressBar;
    public final LinearLayout actionsParent;
    public final TextView label;

    public CardActionViewHolder(View view) {
        super(view);
        this.actionsParent = (LinearLayout) view.findViewById(R.id.siq_chat_card_actions_parent);
        this.label = (TextView) view.findViewById(R.id.siq_chat_card_action_label);
        // Runs right after the lookup, so the layout must contain the label id or this call
        // throws.
        this.label.setTypeface(f_2.p);
        this.divider = view.findViewById(R.id.siq_chat_card_actions_divider);
        this.progressBar = (ProgressBar) view.findViewById(R.id.siq_chat_card_action_progressbar);
    }
}
