/*
 * Supplies the chat editor with bubble direction and colors. Each answer is read fresh from the
 * holder's item view: the locale sets the direction, and the theme attributes set the colors.
 */
package chat.ui;

import android.view.View;

import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.ZDEditorUtils;

import java.util.Locale;

import app.proto.AccountsUrls;

public final class ChatEditorListener implements ZDEditorUtils.EditorListener {
    /**
     * Holder whose item view provides the resources, locale and theme context for every answer.
     */
    public final LeftTextViewHolder holder;

    public ChatEditorListener(LeftTextViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public String bubbleDirection() {
        Locale locale = holder.itemView.getResources().getConfiguration().locale;
        // Left-to-right maps to "left"; any other direction maps to "right".
        boolean isLeftToRight = androidx.core.text.TextUtilsCompat.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_LTR;
        return isLeftToRight ? "left" : "right";
    }

    @Override
    public String bubbleBackground() {
        int rawColor = AccountsUrls.resolveColor(android.R.attr.colorBackground,
                holder.itemView.getContext());
        // Masking with 0xffffff drops the alpha byte, so 0xFF112233 becomes "#112233"; %06x pads
        // to six hex digits, so a dark 0xFF00000A gives "#00000a".
        return String.format("#%06x", (rawColor & 0xffffff));
    }

    @Override
    public String getEditorTextColor() {
        return AccountsUrls.resolveColorHex(
                android.R.attr.textColorPrimary,
                holder.itemView.getContext()
        );
    }

    @Override
    public String showMoreTextColor() {
        return AccountsUrls.resolveColorHex(
                R.attr.colorAccent,
                holder.itemView.getContext()
        );
    }
}
