/*
 * Makes spans of text draw and measure with a given Typeface, making up any bold or italic that
 * the paint's old typeface had but the new one lacks.
 */
package app.chat.transfer;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public final class StyledTypefaceSpan extends TypefaceSpan {
	public final Typeface typeface;

	public StyledTypefaceSpan(Typeface typeface) {
		super("");
		this.typeface = typeface;
	}

	@Override
	public final void updateDrawState(TextPaint ds) {
		applyTypeface(ds, typeface);
	}

	@Override
	public final void updateMeasureState(TextPaint paint) {
		applyTypeface(paint, typeface);
	}

	@Override
	public final Typeface getTypeface() {
		return typeface;
	}

	public static void applyTypeface(Paint p, Typeface t) {
		int oldStyle;
		Typeface old = p.getTypeface();
		if (old == null) {
			oldStyle = 0;
		} else {
			oldStyle = old.getStyle();
		}
		// These are the style bits in the old style that the new one lacks; old BOLD_ITALIC (3)
		// over NORMAL (0) gives 3.
		int fake = oldStyle & ~t.getStyle();
		// Bit 1 (bold) is imitated with fake bold text.
		if ((fake & 1) != 0) {
			p.setFakeBoldText(true);
		}
		// Bit 2 (italic) is imitated by skewing the text by -0.25.
		if ((fake & 2) != 0) {
			p.setTextSkewX(-0.25f);
		}
		p.setTypeface(t);
	}
}
