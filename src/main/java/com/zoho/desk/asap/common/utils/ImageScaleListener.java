/*
 * Connects pinch gestures to the attachment image. The state is ZOOM while a pinch is in progress,
 * and each scale step is applied around the gesture's focus point. When the pinch ends, a zoom
 * outside the minimum–maximum range is animated back to the nearest bound, around the centre of
 * the view.
 */
package com.zoho.desk.asap.common.utils;

import android.view.ScaleGestureDetector;

public final class ImageScaleListener
    extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final ASAPAttachmentImageView view;

    public ImageScaleListener(ASAPAttachmentImageView view) {
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleDetector) {
        view.scaleImage(
            scaleDetector.getScaleFactor(),
            scaleDetector.getFocusX(),
            scaleDetector.getFocusY(), true
        );

        // Returning true tells the detector that this factor has been used, so the next factor is
        // measured from this step.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleDetector) {
        ASAPAttachmentImageView.setState(view, ASAPAttachmentImageView.TouchState.ZOOM);

        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleDetector) {
        super.onScaleEnd(scaleDetector);

        // The state goes back to NONE first. If a ZoomAnimator is created below, its constructor
        // switches the state to ANIMATE_ZOOM.
        ASAPAttachmentImageView.setState(view, ASAPAttachmentImageView.TouchState.NONE);
        float animateToZoom = view.currentZoom;
        boolean animateToZoomBoundary = false;

        // For example, with maxZoom 3, a pinch that ends at 3.4 animates back to 3. A zoom already
        // within range is left as it is.
        if (animateToZoom > view.maxZoom) {
            animateToZoom = view.maxZoom;
            animateToZoomBoundary = true;

        } else if (animateToZoom < view.minZoom) {
            animateToZoom = view.minZoom;
            animateToZoomBoundary = true;
        }

        if (animateToZoomBoundary) {
            view.postOnAnimation(new ZoomAnimator(
                    view, animateToZoom,
                    view.viewWidth / 2,
                    view.viewHeight / 2, true));
        }
    }
}
