/*
 * Holds the views of one card action row for a RecyclerView: it looks up the row's container,
 * label, divider and progress bar once, when the holder is created, so binding code can reach them
 * through its final fields.
 */
package app.chat.messages;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;

import io.grpc.f_2;

public final class CardActionHolder extends RecyclerView.ViewHolder {
    public final LinearLayout actionsParent;
    public final TextView actionLabel;
    public final View actionsDivider;
    public final ProgressBar actionProgressBar;

    public CardActionHolder(final View itemView) {
        super(itemView);
        this.actionsParent = (LinearLayout) itemView.findViewById(R.id.siq_chat_card_actions_parent);
        this.actionLabel = (TextView) itemView.findViewById(R.id.siq_chat_card_action_label);
        // Only the label gets the f_2.p typeface here.
        this.actionLabel.setTypeface(f_2.p);
        this.actionsDivider = itemView.findViewById(R.id.siq_chat_card_actions_divider);
        this.actionProgressBar = (ProgressBar) itemView.findViewById(R.id.siq_chat_card_action_progressbar);
    }
}
