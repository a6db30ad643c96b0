/*
 * Fills a solid coloured bar as wide as one indent unit down the whole height of every line the
 * span covers, and reserves that width plus extra spacing as the leading margin.
 */
package app.chat.transfer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class IndentSpan implements LeadingMarginSpan {
	public final int color;
	public final float indentUnit;
	public final float extraSpacing;

	public IndentSpan(float indentUnit, float extraSpacing, int color) {
		this.color = color;
		this.indentUnit = indentUnit;
		this.extraSpacing = extraSpacing;
	}

	@Override
	public final int getLeadingMargin(boolean first) {
		// The sum is cut down to an int, so 8.0 and 4.5 give 12.
		return (int) (indentUnit + extraSpacing);
	}

	@Override
	public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom,
			CharSequence text, int start, int end, boolean first, Layout layout) {
		Paint.Style prevStyle = paint.getStyle();
		int prevColor = paint.getColor();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		// The bar goes from x towards dir, so with dir -1 (right-to-left) it is drawn leftwards.
		canvas.drawRect((float) x, (float) top, ((float) x) + (indentUnit * ((float) dir)), (float) bottom, paint);
		paint.setStyle(prevStyle);
		paint.setColor(prevColor);
	}
}
