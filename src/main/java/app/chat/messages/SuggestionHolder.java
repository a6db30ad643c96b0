/*
 * Holds the views of one suggestion chip in a RecyclerView; the constructor gives the parent a
 * themed background with a border and exposes the suggestion view and its label for binding code.
 */
package app.chat.messages;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;

import io.grpc.f_2;
import app.chat.model.ThemeUtils;

public final class SuggestionHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout suggestionView;
    public final TextView suggestionText;

    public SuggestionHolder(final View itemView) {
        super(itemView);
        final LinearLayout suggestionParent = (LinearLayout) itemView.findViewById(R.id.siq_suggestion_parent);
        // This is the same ThemeUtils call as the department chip, but with the suggestion view's
        // own background and stroke color attributes, so the two kinds of chip can be themed
        // separately.
        suggestionParent.setBackground(ThemeUtils.createBorderedBackground(ThemeUtils.getThemeColor(R.attr.siq_chat_card_suggestionview_backgroundcolor, suggestionParent.getContext()), f_2.q(20.0F), f_2.q(1.5F), ThemeUtils.getThemeColor(R.attr.siq_chat_card_suggestionview_strokecolor, suggestionParent.getContext())));
        this.suggestionView = (RelativeLayout) itemView.findViewById(R.id.siq_suggestion_view);
        this.suggestionText = (TextView) itemView.findViewById(R.id.siq_suggestion_text);
        this.suggestionText.setTypeface(f_2.o);
    }
}
