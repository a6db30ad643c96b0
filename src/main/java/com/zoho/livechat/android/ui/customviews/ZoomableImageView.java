package com.zoho.livechat.android.ui.customviews;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import app.ui.widgets.ZoomGestureListener;
import app.ui.widgets.ZoomScaleListener;

/**
 * An image that zooms: a pinch (w, with ZoomScaleListener) and a double tap (ZoomGestureListener)
 * scale it about the touch point, between its fitted size and four times that; a zoomed image is
 * dragged. a() fits the image into the view again; e is set once it has been fitted (a view with a
 * size and an image). d is the touch mode: 0 none, 1 drag, 2 pinch.
 */
public class ZoomableImageView extends ImageView {
    private static final float MAX_SCALE = 4.0f;
    public int d;
    public boolean e;
    public final ScaleGestureDetector w;
    private final GestureDetector gestures;
    private final Matrix matrix = new Matrix();
    private float scale = 1.0f;
    private float lastX;
    private float lastY;

    public ZoomableImageView(Context context) {
        this(context, null);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        this.w = new ScaleGestureDetector(context, new ZoomScaleListener(this));
        this.gestures = new GestureDetector(context, new ZoomGestureListener(this, context));
    }

    /** Fits the image into the view, centred, at scale 1. */
    public void a() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        // The superclass constructor may set an image before this class's fields exist.
        if (this.matrix == null || drawable == null || width <= 0 || height <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float fit = Math.min(width / (float) drawable.getIntrinsicWidth(), height / (float) drawable.getIntrinsicHeight());
        this.matrix.setScale(fit, fit);
        this.matrix.postTranslate((width - drawable.getIntrinsicWidth() * fit) / 2.0f, (height - drawable.getIntrinsicHeight() * fit) / 2.0f);
        this.scale = 1.0f;
        this.d = 0;
        this.e = true;
        setImageMatrix(this.matrix);
    }

    /** Scales the image by factor about (focusX, focusY), kept between its fitted size and MAX_SCALE. */
    public void b(float factor, float focusX, float focusY) {
        if (!this.e) {
            return;
        }
        float next = Math.max(1.0f, Math.min(MAX_SCALE, this.scale * factor));
        float step = next / this.scale;
        this.scale = next;
        this.matrix.postScale(step, step, focusX, focusY);
        keepInView();
        setImageMatrix(this.matrix);
    }

    /** A smaller image than the view is centred; a larger one leaves no gap at its edges. */
    private void keepInView() {
        Drawable drawable = getDrawable();
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        this.matrix.mapRect(rect);
        this.matrix.postTranslate(shift(rect.left, rect.right, getWidth()), shift(rect.top, rect.bottom, getHeight()));
    }

    private static float shift(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2.0f - start;
        }
        return start > 0 ? -start : end < size ? size - end : 0;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        this.e = false;
        a();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        a();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.w.onTouchEvent(event);
        this.gestures.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.d = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.d == 1 && this.e && this.scale > 1.0f) {
                    this.matrix.postTranslate(event.getX() - this.lastX, event.getY() - this.lastY);
                    keepInView();
                    setImageMatrix(this.matrix);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                this.d = 0;
                break;
            default:
                break;
        }
        this.lastX = event.getX();
        this.lastY = event.getY();
        return true;
    }
}
