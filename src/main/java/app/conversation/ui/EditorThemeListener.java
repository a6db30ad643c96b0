/*
 * Supplies the chat editor with colours and a bubble direction taken from the given view's current
 * theme and locale, looked up again on each call.
 */
package app.conversation.ui;

import android.view.View;

import app.proto.AccountsUrls;

import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.ZDEditorUtils;

import java.util.Locale;

import androidx.core.text.TextUtilsCompat;

public final class EditorThemeListener implements ZDEditorUtils.EditorListener {

    public final View view;
    public EditorThemeListener(View view) {
        this.view = view;
    }

    @Override
    public final String getEditorTextColor() {
        return AccountsUrls.resolveColorHex(android.R.attr.textColorPrimary,view.getContext());
    }

    @Override
    public final String bubbleBackground() {
        // Masks off the alpha and prints six lowercase hex digits, so 0xFF1A2B3C becomes
        // "#1a2b3c".
        return String.format("#%06x", Integer.valueOf(0xFFFFFF & AccountsUrls.resolveColor(android.R.attr.colorBackground, view.getContext())));

    }

    @Override
    public final String bubbleDirection() {
        Locale locale = view.getResources().getConfiguration().locale;
        // Layout direction 0 means left-to-right and gives "left"; right-to-left locales give
        // "right".
        return TextUtilsCompat.getLayoutDirectionFromLocale(locale) == 0 ? "left" : "right";
    }

    @Override
    public final String showMoreTextColor() {
        return AccountsUrls.resolveColorHex(R.attr.colorAccent,view.getContext());
    }
}
