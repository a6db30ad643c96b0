/*
 * Clickable span that hands its stored URL to ChatUtils.openUrl when tapped and draws the linked
 * text black and underlined.
 */
package app.livechat;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import utils.ChatUtils;

public final class LinkSpan extends ClickableSpan {
    public final String url;

    public LinkSpan(String url) {
        this.url = url;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        ChatUtils.openUrl(this.url);
    }

    @Override // android.text.style.ClickableSpan
    public final void updateDrawState(TextPaint textPaint) {
        // The superclass call runs first, so the colour and underline set below replace its
        // default link styling.
        super.updateDrawState(textPaint);
        textPaint.setColor(Color.BLACK);
        textPaint.setUnderlineText(true);
    }
}
