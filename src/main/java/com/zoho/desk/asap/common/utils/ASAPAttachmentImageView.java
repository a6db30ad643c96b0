package com.zoho.desk.asap.common.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image of an attachment that fits the view and can be pinched, double-tapped, dragged and
 * flung, between its minimum and maximum zoom.
 */
public class ASAPAttachmentImageView extends AppCompatImageView {

    public enum TouchState {
        NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM
    }

    public final Context context;
    public final Matrix matrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public TouchState state = TouchState.NONE;
    public float currentZoom = 1f;
    public float minZoom = 1f;
    public float maxZoom = 3f;
    public int viewWidth;
    public int viewHeight;
    public float matchViewWidth;
    public float matchViewHeight;
    public FlingRunnable fling;
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;

    public ASAPAttachmentImageView(Context context) {
        this(context, null);
    }

    public ASAPAttachmentImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setClickable(true);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ImageScaleListener(this));
        gestureDetector = new GestureDetector(context, new ImageGestureListener(this));
        setOnTouchListener(new ImageTouchListener(this));
    }

    public static void setState(ASAPAttachmentImageView view, TouchState state) {
        view.state = state;
    }

    public static float getImageWidth(ASAPAttachmentImageView view) {
        return view.matchViewWidth * view.currentZoom;
    }

    public static float getImageHeight(ASAPAttachmentImageView view) {
        return view.matchViewHeight * view.currentZoom;
    }

    /**
     * Where a point of the picture (in its own pixels) is on the view.
     */
    public static PointF imageToTouchPoint(ASAPAttachmentImageView view, float x, float y) {
        view.matrix.getValues(view.matrixValues);
        Drawable drawable = view.getDrawable();
        float px = x / drawable.getIntrinsicWidth();
        float py = y / drawable.getIntrinsicHeight();
        return new PointF(view.matrixValues[Matrix.MTRANS_X] + getImageWidth(view) * px, view.matrixValues[Matrix.MTRANS_Y] + getImageHeight(view) * py);
    }

    /**
     * Which point of the picture (in its own pixels) a point of the view shows; clip keeps it
     * inside the picture.
     */
    public PointF touchToImagePoint(float x, float y, boolean clip) {
        matrix.getValues(matrixValues);
        float width = getDrawable().getIntrinsicWidth();
        float height = getDrawable().getIntrinsicHeight();
        float imageX = (x - matrixValues[Matrix.MTRANS_X]) * width / getImageWidth(this);
        float imageY = (y - matrixValues[Matrix.MTRANS_Y]) * height / getImageHeight(this);
        if (clip) {
            imageX = Math.min(Math.max(imageX, 0), width);
            imageY = Math.min(Math.max(imageY, 0), height);
        }
        return new PointF(imageX, imageY);
    }

    /**
     * Zooms by deltaScale around the focus, within the zoom limits (a quarter beyond them while
     * stretching).
     */
    public void scaleImage(double deltaScale, float focusX, float focusY, boolean stretchImageToSuper) {
        float lower = stretchImageToSuper ? minZoom * 0.75f : minZoom;
        float upper = stretchImageToSuper ? maxZoom * 1.25f : maxZoom;
        float original = currentZoom;
        currentZoom *= (float) deltaScale;
        if (currentZoom > upper) {
            currentZoom = upper;
            deltaScale = upper / original;
        } else if (currentZoom < lower) {
            currentZoom = lower;
            deltaScale = lower / original;
        }
        matrix.postScale((float) deltaScale, (float) deltaScale, focusX, focusY);
        fixScaleTranslation();
    }

    /**
     * Keeps the picture on the view: a smaller picture is centred, a larger one cannot leave a gap.
     */
    public void fixTranslation() {
        matrix.getValues(matrixValues);
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];
        float fixX = fixTrans(transX, viewWidth, getImageWidth(this));
        float fixY = fixTrans(transY, viewHeight, getImageHeight(this));
        if (fixX != 0 || fixY != 0) {
            matrix.postTranslate(fixX, fixY);
        }
    }

    public void fixScaleTranslation() {
        fixTranslation();
        matrix.getValues(matrixValues);
        if (getImageWidth(this) < viewWidth) {
            matrixValues[Matrix.MTRANS_X] = (viewWidth - getImageWidth(this)) / 2;
        }
        if (getImageHeight(this) < viewHeight) {
            matrixValues[Matrix.MTRANS_Y] = (viewHeight - getImageHeight(this)) / 2;
        }
        matrix.setValues(matrixValues);
    }

    public static float fixTrans(float trans, float viewSize, float contentSize) {
        float minTrans = contentSize <= viewSize ? 0 : viewSize - contentSize;
        float maxTrans = contentSize <= viewSize ? viewSize - contentSize : 0;
        if (trans < minTrans) {
            return -trans + minTrans;
        }
        if (trans > maxTrans) {
            return -trans + maxTrans;
        }
        return 0;
    }

    /**
     * Fits the picture in the view at zoom 1 whenever the view's size is known.
     */
    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        viewWidth = width;
        viewHeight = height;
        fitImageToView();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImageToView();
    }

    public void fitImageToView() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || viewWidth == 0 || viewHeight == 0 || matrix == null) {
            return;
        }
        float scale = Math.min((float) viewWidth / drawable.getIntrinsicWidth(), (float) viewHeight / drawable.getIntrinsicHeight());
        matchViewWidth = scale * drawable.getIntrinsicWidth();
        matchViewHeight = scale * drawable.getIntrinsicHeight();
        currentZoom = 1f;
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - matchViewWidth) / 2, (viewHeight - matchViewHeight) / 2);
        setImageMatrix(matrix);
    }
}
