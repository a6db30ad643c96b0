/*
 * A URL link span that keeps URLSpan's usual drawing but removes the underline.
 */
package app.chat.timezone;

import android.text.TextPaint;
import android.text.style.URLSpan;

public final class NoUnderlineUrlSpan extends URLSpan {
    public NoUnderlineUrlSpan(String str) {
        super(str);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // super runs first because it turns the underline on, and the next line clears it.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
