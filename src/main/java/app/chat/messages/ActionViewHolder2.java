/*
 * Holds the views of one card action row: the parent, label, divider and progress bar. They are
 * looked up once from the item view, so later binding code can reuse them. The label's typeface is
 * set here, not on each bind.
 */
package app.chat.messages;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;

public final class ActionViewHolder2 extends RecyclerView.ViewHolder {
    public final LinearLayout actionsParent;
    public final TextView label;
    public final ProgressBar progressBar;
    public final View divider;

    /**
     * itemView must contain all four ids, because the label is used at once and a missing one
     * makes that call fail.
     */
    public ActionViewHolder2(View itemView) {
        super(itemView);
        actionsParent = itemView.findViewById(R.id.siq_chat_card_actions_parent);
        label = itemView.findViewById(R.id.siq_chat_card_action_label);
        label.setTypeface(io.grpc.f_2.p);
        divider = itemView.findViewById(R.id.siq_chat_card_actions_divider);
        progressBar = itemView.findViewById(R.id.siq_chat_card_action_progressbar);
    }
}
