/*
 * Holds the views of one card action row for a RecyclerView, using the same layout ids, lookups
 * and label typeface as ActionViewHolder. The views are found once in the constructor so that
 * binding code can reuse them across recycled rows.
 */
package app.chat.messages;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import io.grpc.f_2;

public class ActionViewHolderCopy extends RecyclerView.ViewHolder {
    public final LinearLayout actionsParent;
    public final TextView actionLabel;
    public final View actionDivider;
    public final ProgressBar actionProgress;

    public ActionViewHolderCopy(View v) {
        super(v);
        actionsParent = (LinearLayout) v.findViewById(R.id.siq_chat_card_actions_parent);
        actionLabel = (TextView) v.findViewById(R.id.siq_chat_card_action_label);
        actionLabel.setTypeface(f_2.p);
        actionDivider = v.findViewById(R.id.siq_chat_card_actions_divider);
        actionProgress = (ProgressBar) v.findViewById(R.id.siq_chat_card_action_progressbar);
    }
}
