/*
 * Draws a bitmap clipped to a circle, with an optional stroke ring around it. The bitmap is
 * painted through a clamped shader, and onBoundsChange rescales that shader so the bitmap fills
 * the bounds, then recomputes both radii. Until bounds are set, the circle uses the bitmap's own
 * size.
 */
package image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class CircleDrawable extends Drawable {
    public final RectF bitmapRect;
    public final RectF bounds = new RectF();
    public float radius;
    public final Paint paint;
    public final BitmapShader shader;
    public final Paint borderPaint;

    public final float borderWidth;

    public float innerRadius;

    public CircleDrawable(final Bitmap bitmap, final Integer borderColor,
                          final float borderWidth) {
        // This is integer division. A 101 x 80 bitmap gives 80 / 2 = 40, so an odd side loses half
        // a pixel.
        this.radius = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2;
        final Shader.TileMode tile = Shader.TileMode.CLAMP;
        this.shader = new BitmapShader(bitmap, tile, tile);
        this.bitmapRect = new RectF(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight());
        final Paint imagePaint = new Paint();
        imagePaint.setAntiAlias(true);
        imagePaint.setShader(this.shader);
        imagePaint.setFilterBitmap(true);
        imagePaint.setDither(true);
        this.paint = imagePaint;
        if (borderColor == null) {
            // With no color there is no ring, and draw skips it. borderWidth still reduces
            // innerRadius.
            this.borderPaint = null;
        } else {
            final Paint localPaint = new Paint();
            localPaint.setStyle(Paint.Style.STROKE);
            localPaint.setColor(borderColor);
            localPaint.setStrokeWidth(borderWidth);
            localPaint.setAntiAlias(true);
            this.borderPaint = localPaint;
        }
        this.borderWidth = borderWidth;
        final float diameter = this.radius;
        // The ring is pulled in by half the stroke width because a stroke is centered on its path.
        // With radius 40 and width 4 the path is at 38, so the stroke covers 36 to 40 and ends at
        // the outer edge.
        final float inset = borderWidth / 2.0F;
        this.innerRadius = diameter - inset;
    }

    @Override
    public final void draw(final Canvas canvas) {
        // The circle is centered at (radius, radius) from the canvas origin. In non-square bounds
        // it therefore sits in the top-left square: 100 x 60 bounds give a radius of 30 centered
        // at (30, 30).
        canvas.drawCircle(this.radius, this.radius, this.radius, this.paint);
        final Paint localPaint = this.borderPaint;
        if (localPaint != null)
            canvas.drawCircle(this.radius, this.radius, this.innerRadius, localPaint);
    }

    @Override
    public final void onBoundsChange(final Rect rect) {
        super.onBoundsChange(rect);
        // Only width and height are used, so the drawing starts at (0, 0) even when the bounds are
        // offset.
        this.bounds.set(0.0F, 0.0F, rect.width(), rect.height());
        this.radius = Math.min(rect.width(), rect.height()) / 2;
        final float inset = this.borderWidth / 2.0F;
        this.innerRadius = this.radius - inset;
        final Matrix matrix = new Matrix();
        // FILL scales each axis separately. A 200 x 100 bitmap in 50 x 50 bounds shrinks by 0.25
        // across and 0.5 down, which stretches non-square images.
        matrix.setRectToRect(this.bitmapRect, this.bounds, Matrix.ScaleToFit.FILL);
        this.shader.setLocalMatrix(matrix);
    }

    @Override
    public final int getOpacity() {
        // Reports translucent because the pixels outside the circle stay clear.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(final int alpha) {
        // Only the image paint takes alpha and the color filter; the border keeps its own color.
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(final ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
