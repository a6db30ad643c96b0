/*
 * Supplies a rich-text editor with colors and a bubble side for a left-side message row, reading
 * theme attributes and the locale from the holder's views on every call. Each answer is a string:
 * either a hex color or "left"/"right".
 */
package chat.ui;

import android.view.View;

import com.zoho.desk.conversation.ZDEditorUtils;

import java.util.Locale;

import app.proto.AccountsUrls;
import androidx.core.text.TextUtilsCompat;

public final class LeftEditorListener implements ZDEditorUtils.EditorListener {

    public final LeftMessageViewHolder holder;

    public LeftEditorListener(LeftMessageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public String getEditorTextColor() {
        return AccountsUrls.getAttrColorHex(android.R.attr.textColorPrimary, holder.itemView.getContext());
    }

    @Override
    public String bubbleDirection() {
        Locale locale = holder.container.getResources().getConfiguration().locale;
        // Left-to-right locales put the bubble on the left and right-to-left locales put it on the
        // right.
        return TextUtilsCompat.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_LTR ? "left" : "right";
    }


    @Override
    public String bubbleBackground() {
        int color = AccountsUrls.getAttrColor(android.R.attr.colorBackground, holder.itemView.getContext());
        // Masking with 0xffffff drops the alpha byte, so 0xFFFAFAFA becomes "#fafafa".
        return String.format("#%06x", color & 0xffffff);
    }

    @Override
    public String showMoreTextColor() {
        return AccountsUrls.getAttrColorHex(com.zoho.desk.conversation.R.attr.colorAccent, holder.itemView.getContext());
    }
}
