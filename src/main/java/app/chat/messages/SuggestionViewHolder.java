/*
 * Holds one bot suggestion chip; its views are looked up and styled once at creation, so binding
 * only sets the text and the click handling.
 */
package app.chat.messages;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;

import app.chat.model.ThemeUtils;

public final class SuggestionViewHolder extends RecyclerView.ViewHolder {

    public final RelativeLayout suggestionView;
    public final TextView suggestionText;

    public SuggestionViewHolder(View itemView) {
        super(itemView);
        // Uses the same background and stroke color attributes and the same f_2.q arguments as the
        // chips built in ChatCardViewHolder, so both kinds of chip look alike.
        LinearLayout suggestionParent = (LinearLayout) itemView.findViewById(R.id.siq_suggestion_parent);
        suggestionParent.setBackground(ThemeUtils.getRoundedDrawable(ThemeUtils.getColorAttr(R.attr.siq_chat_card_suggestionview_backgroundcolor, suggestionParent.getContext()), io.grpc.f_2.q(20.0f), io.grpc.f_2.q(1.5f), ThemeUtils.getColorAttr(R.attr.siq_chat_card_suggestionview_strokecolor, suggestionParent.getContext())));
        this.suggestionView = (RelativeLayout) itemView.findViewById(R.id.siq_suggestion_view);
        this.suggestionText = (TextView) itemView.findViewById(R.id.siq_suggestion_text);
        // Uses the same f_2.o typeface as the card text.
        this.suggestionText.setTypeface(io.grpc.f_2.o);
    }
}
