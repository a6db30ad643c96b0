/*
 * Draws a bitmap stretched over the drawable's bounds, inset by borderWidth, with the top corners
 * rounded by cornerRadius and the bottom corners square. The bitmap reaches the canvas only
 * through a clamped BitmapShader on paint. onBoundsChange recomputes the shader's matrix to map
 * the bitmap's inset rectangle onto the inset bounds; until it runs, bounds is empty and nothing
 * is drawn.
 */
package app.chat.transfer;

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

public final class RoundedBitmapDrawable extends Drawable
{
    public final int borderWidth;
    public final BitmapShader shader;
    public final RectF bounds = new RectF();
    public final RectF innerRect;
    public final Paint paint;
    public final float cornerRadius;

    public RoundedBitmapDrawable( Bitmap bitmap, int cornerRadius, int borderWidth )
    {
        this.cornerRadius = cornerRadius;
        this.borderWidth = borderWidth;

        shader = new BitmapShader( bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP );
        innerRect = new RectF( borderWidth, borderWidth,
                bitmap.getWidth() - borderWidth, bitmap.getHeight() - borderWidth );
        paint = new Paint();
        paint.setAntiAlias( true );
        paint.setShader( shader );
    }

    @Override
    public void draw( Canvas canvas )
    {
        canvas.drawRoundRect( bounds, cornerRadius, cornerRadius, paint );
        // Repainting the lower half of the same rectangle squares off the bottom two corners.
        canvas.drawRect( bounds.left, bounds.top + bounds.height() / 2, bounds.right, bounds.bottom, paint );
    }

    @Override
    public void onBoundsChange( Rect bounds )
    {
        super.onBoundsChange( bounds );
        this.bounds.set( borderWidth, borderWidth, bounds.width() - borderWidth, bounds.height() - borderWidth );
        Matrix shaderMatrix = new Matrix();
        // FILL scales each axis separately, so the aspect ratio is not kept. For a 100x80 bitmap
        // with borderWidth 2, innerRect is 96x76; on 200x100 bounds the inset area is 196x96, so x
        // scales by about 2.04 and y by about 1.26.
        shaderMatrix.setRectToRect( innerRect, this.bounds, Matrix.ScaleToFit.FILL );
        shader.setLocalMatrix( shaderMatrix );
    }

    @Override
    public int getOpacity()
    {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha( int alpha )
    {
        paint.setAlpha( alpha );
    }

    @Override
    public void setColorFilter( ColorFilter cf )
    {
        paint.setColorFilter( cf );
    }
}
