/*
 * Turns gestures detected on the attachment image into actions. A long press or a confirmed single
 * tap becomes a click on the view. A fling replaces any running FlingRunnable with a new one. A
 * double tap animates the zoom between its minimum and maximum.
 */
package com.zoho.desk.asap.common.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class ImageGestureListener
    extends GestureDetector.SimpleOnGestureListener {

    public final ASAPAttachmentImageView view;

    public ImageGestureListener(ASAPAttachmentImageView view) {
        this.view = view;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        view.performLongClick();
    }

    @Override
    public boolean onFling(MotionEvent gesture1, MotionEvent gesture2,
        float velocityX, float velocityY) {

        FlingRunnable fling = view.fling;

        // A fling still in progress is force-finished and the state reset. The old runnable's next
        // run then sees a finished scroller and stops, leaving only the new one to move the
        // matrix.
        if (fling != null && fling.scroller != null) {
            ASAPAttachmentImageView.setState(fling.view, ASAPAttachmentImageView.TouchState.NONE);
            fling.scroller.forceFinished(true);
        }

        FlingRunnable runnable = new FlingRunnable(view, (int) velocityX, (int) velocityY);
        view.fling = runnable;
        view.postOnAnimation(runnable);
        return super.onFling(gesture1, gesture2, velocityX, velocityY);
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        boolean consumed = false;
        // The gesture is acted on only when the state is NONE; drag, zoom, fling or a running zoom
        // animation block it.
        if (view.state == ASAPAttachmentImageView.TouchState.NONE) {
            // Toggle between the minimum and the maximum zoom
            float targetZoom = (view.currentZoom == view.minZoom) ? view.maxZoom
                : view.minZoom;
            view.postOnAnimation(new ZoomAnimator(
                view, targetZoom, event.getX(), event.getY(), false));
            consumed = true;
        }
        return consumed;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return view.performClick();
    }
}
