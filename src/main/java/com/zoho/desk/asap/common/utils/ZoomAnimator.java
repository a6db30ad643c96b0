/*
 * Animates the attachment image to a target zoom over 500 ms, one frame per postOnAnimation call.
 * The constructor records the starting zoom, converts the tap point to image coordinates and sets
 * the state to ANIMATE_ZOOM. Each run rescales toward the interpolated zoom. It then shifts the
 * matrix so the focused image point slides from its starting screen position to the centre of the
 * view. When the interpolation reaches 1, the state returns to NONE.
 */
package com.zoho.desk.asap.common.utils;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

import common.StringUtils;

public final class ZoomAnimator implements Runnable {

    public final ASAPAttachmentImageView view;
    public final long startTime;
    public final float startZoom;
    public final float targetZoom;
    public final AccelerateDecelerateInterpolator interpolator;
    public final PointF startPoint;
    public final PointF endPoint;
    public final float focusX;
    public final float focusY;
    public final boolean zoomToFit;

    public ZoomAnimator(ASAPAttachmentImageView view,
        float targetZoom, float scaleCenterX, float scaleCenterY, boolean zoomToFit) {

        this.view = view;
        interpolator = new AccelerateDecelerateInterpolator();

        ASAPAttachmentImageView.setState(view, ASAPAttachmentImageView.TouchState.ANIMATE_ZOOM);
        startTime = System.currentTimeMillis();
        this.startZoom = view.currentZoom;
        this.targetZoom = targetZoom;
        this.zoomToFit = zoomToFit;

        // The focus is kept in image coordinates so the same image point can be found on screen
        // again after each rescale.
        PointF focus = view.touchToImagePoint(scaleCenterX, scaleCenterY, false);
        focusX = focus.x;
        focusY = focus.y;

        startPoint = ASAPAttachmentImageView.imageToTouchPoint(view, focusX, focusY);
        endPoint = new PointF(view.viewWidth / 2, view.viewHeight / 2);
    }

    @Override
    public void run() {
        float t = interpolate();
        double deltaScale = calculateDeltaScale(t);
        // scaleImage takes a relative factor, so the interpolated absolute zoom is divided by the
        // current zoom. For example, at zoom 1.5 with an interpolated target of 2.0, the factor is
        // about 1.33.
        double zoom = deltaScale / view.currentZoom;

        view.scaleImage(zoom, focusX, focusY, zoomToFit);

        // Move the focus point towards the centre of the view
        PointF currentPoint = calculateInterpolatedPoint(t);
        PointF now = ASAPAttachmentImageView.imageToTouchPoint(view, focusX, focusY);
        // The translation is the gap between where the focus point should be on this frame and
        // where scaling actually put it.
        view.matrix.postTranslate(currentPoint.x - now.x, currentPoint.y - now.y);
        view.fixScaleTranslation();
        view.setImageMatrix(view.matrix);

        // The animation ends once t reaches 1. Because elapsed is capped at 1, t stops growing
        // after 500 ms.
        if (t < 1f) {
            view.postOnAnimation(this);
        } else {
            ASAPAttachmentImageView.setState(view, ASAPAttachmentImageView.TouchState.NONE);
        }
    }

    private PointF calculateInterpolatedPoint(float t) {
        float x = StringUtils.interpolate(endPoint.x, startPoint.x, t, startPoint.x);
        float y = StringUtils.interpolate(endPoint.y, startPoint.y, t, startPoint.y);
        return new PointF(x, y);
    }

    private float calculateDeltaScale(float t) {
        return StringUtils.interpolate(targetZoom, startZoom, t, startZoom);
    }

    private float interpolate() {
        long currentMs = System.currentTimeMillis();
        float totalMs = 500;
        // For example, 250 ms after the start, elapsed is 0.5, and the accelerate-decelerate curve
        // also returns 0.5 at its midpoint.
        float elapsed = Math.min(1.0F, (currentMs - startTime) / totalMs);
        return interpolator.getInterpolation(elapsed);
    }
}
