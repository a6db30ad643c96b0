/*
 * A clickable text span that opens its stored text as a URL through ChatUtils.openUrl, whatever
 * the kind. Its styling depends on the kind. Kinds 0 to 2 color the link with the theme color from
 * the fragment's context, and fall back to a fixed color value when the fragment has no context.
 * Any other kind always uses the fixed value. Every kind underlines.
 */
package app.chat.ui3;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import utils.ChatUtils;
import app.chat.model.ThemeUtils;

public final class LinkSpan extends ClickableSpan {
    /**
     * Affects styling only; onClick behaves the same for every value.
     */
    public final int kind;
    public final ChatFragment fragment;
    /**
     * The URL passed to ChatUtils.openUrl on click.
     */
    public final String text;

    public LinkSpan(ChatFragment chatFragment, String str, int i) {
        super();
        this.kind = i;
        this.fragment = chatFragment;
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ChatUtils.openUrl(this.text);
                return;
            case 1:
                ChatUtils.openUrl(this.text);
                return;
            case 2:
                ChatUtils.openUrl(this.text);
                return;
            case 3:
                ChatUtils.openUrl(this.text);
                return;
            default:
                ChatUtils.openUrl(this.text);
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                // Called first, so the color and underline set below replace the defaults that
                // ClickableSpan applies.
                super.updateDrawState(textPaint);
                // getContext() is null when the fragment is not attached to a host, which is why
                // the fixed fallback exists.
                if (this.fragment.getContext() != null) {
                    textPaint.setColor(ThemeUtils.getThemeColor(this.fragment.getContext()));
                } else {
                    textPaint.setColor(-16777216);
                }
                textPaint.setUnderlineText(true);
                return;
            case 1:
                super.updateDrawState(textPaint);
                if (this.fragment.getContext() != null) {
                    textPaint.setColor(ThemeUtils.getThemeColor(this.fragment.getContext()));
                } else {
                    textPaint.setColor(-16777216);
                }
                textPaint.setUnderlineText(true);
                return;
            case 2:
                super.updateDrawState(textPaint);
                if (this.fragment.getContext() != null) {
                    textPaint.setColor(ThemeUtils.getThemeColor(this.fragment.getContext()));
                } else {
                    textPaint.setColor(-16777216);
                }
                textPaint.setUnderlineText(true);
                return;
            case 3:
                // Skips the theme lookup entirely, so this color does not depend on the fragment's
                // state.
                super.updateDrawState(textPaint);
                textPaint.setColor(-16777216);
                textPaint.setUnderlineText(true);
                return;
            default:
                super.updateDrawState(textPaint);
                textPaint.setColor(-16777216);
                textPaint.setUnderlineText(true);
                return;
        }
    }
}
