/*
 * Draws a filled bullet circle in a text line's leading margin, but only on the line where the
 * span starts, so a wrapped item gets one bullet. It reserves room for the bullet's diameter plus
 * the indent.
 */
package app.chat.transfer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

public final class BulletSpan implements LeadingMarginSpan {
	public final int indent;
	public final int bulletColor;
	public final int bulletRadius;

	public BulletSpan(int indent, int bulletRadius, int bulletColor) {
		this.indent = indent;
		this.bulletColor = bulletColor;
		this.bulletRadius = bulletRadius;
	}

	@Override
	public final int getLeadingMargin(boolean first) {
		// Radius 4 with indent 10 reserves 18 pixels.
		return bulletRadius * 2 + indent;
	}

	@Override
	public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
		if (((Spanned) text).getSpanStart(this) == start) {
			Paint.Style savedStyle = paint.getStyle();
			int savedColor = paint.getColor();
			paint.setColor(bulletColor);
			paint.setStyle(Paint.Style.FILL);
			// With hardware acceleration a cached path is drawn, with a radius larger by 1.2;
			// without it the canvas draws the circle directly.
			if (canvas.isHardwareAccelerated()) {
				if (circlePath == null) {
					circlePath = new Path();
					((Path) circlePath).addCircle(0.0f, 0.0f, 1.2f + ((float) bulletRadius), Path.Direction.CW);
				}
				canvas.save();
				// The centre sits one radius in from x + dir and halfway between top and bottom.
				canvas.translate(((float) (x + dir)) + (float) bulletRadius, ((float) (top + bottom)) / 2.0f);
				canvas.drawPath((Path) circlePath, paint);
				canvas.restore();
			} else {
				canvas.drawCircle(((float) (x + dir)) + (float) bulletRadius, ((float) (top + bottom)) / 2.0f, (float) bulletRadius, paint);
			}
			// Restores the colour and style of the shared paint, so the text drawn after it is not
			// affected.
			paint.setColor(savedColor);
			paint.setStyle(savedStyle);
		}
	}

	/**
	 * Static, so the circle path is built once and reused by every instance.
	 */
	public static Path circlePath;
}
