/*
 * Gives the rich-text editor of a right-side message row its colors and bubble side, read from
 * theme attributes and from the locale of the holder's views. It mirrors the left listener:
 * inverse primary text on an accent-colored bubble.
 */
package chat.ui;

import com.zoho.desk.conversation.ZDEditorUtils;

import java.util.Locale;

import app.proto.AccountsUrls;
import androidx.core.text.TextUtilsCompat;

public final class RightEditorListener implements ZDEditorUtils.EditorListener {

    public final RightMessageViewHolder holder;

    public RightEditorListener(RightMessageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public String getEditorTextColor() {
        return AccountsUrls.getAttrColorHex(android.R.attr.textColorPrimaryInverse,holder.itemView.getContext());
    }

    @Override
    public String bubbleDirection() {
        // Left-to-right locales place the bubble on the right and right-to-left locales place it
        // on the left.
        Locale locale = holder.rightContainer.getResources().getConfiguration().locale;
        // direction 0 is left-to-right
        return TextUtilsCompat.getLayoutDirectionFromLocale(locale) == 0 ? "right" : "left";
    }

    @Override
    public String bubbleBackground() {
        return AccountsUrls.getAttrColorHex(com.zoho.desk.conversation.R.attr.colorAccent,holder.itemView.getContext());
    }

    @Override
    public String showMoreTextColor() {
        return AccountsUrls.getAttrColorHex(com.zoho.desk.conversation.R.attr.colorAccent,holder.itemView.getContext());
    }

}
