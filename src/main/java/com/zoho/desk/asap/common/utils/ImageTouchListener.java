/*
 * Receives every touch on the attachment image and passes it to the scale and gesture detectors
 * before anything else. It then handles one-finger panning itself. While the state is NONE, DRAG
 * or FLING, it records the last touch point and stops any running fling when a new press starts.
 * It also moves the image matrix by the finger's movement and keeps it in bounds with
 * fixTranslation. Pointer-up and up events return the state to NONE. The matrix is applied to the
 * view on every event.
 */
package com.zoho.desk.asap.common.utils;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public final class ImageTouchListener
    implements View.OnTouchListener {

    public final ASAPAttachmentImageView view;
    public final PointF lastTouch;

    public ImageTouchListener(ASAPAttachmentImageView view) {
        this.view = view;
        lastTouch = new PointF();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detectors run before the state check. A pinch can therefore switch the state to
        // ZOOM, or a double tap to ANIMATE_ZOOM, so that this event is not handled as a drag.
        view.scaleDetector.onTouchEvent(event);
        view.gestureDetector.onTouchEvent(event);

        PointF current = new PointF(event.getX(), event.getY());

        ASAPAttachmentImageView.TouchState state = view.state;
        if (state == ASAPAttachmentImageView.TouchState.NONE
            || state == ASAPAttachmentImageView.TouchState.DRAG
            || state == ASAPAttachmentImageView.TouchState.FLING) {

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    lastTouch.set(current);

                    // A press during a fling stops the fling at once, so the finger takes over the
                    // image.
                    if (view.fling != null && view.fling.scroller != null) {
                        ASAPAttachmentImageView.setState(view.fling.view, ASAPAttachmentImageView.TouchState.NONE);
                        view.fling.scroller.forceFinished(true);
                    }

                    ASAPAttachmentImageView.setState(view, ASAPAttachmentImageView.TouchState.DRAG);
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (view.state == ASAPAttachmentImageView.TouchState.DRAG) {
                        // For example, a move from (100,200) to (130,190) gives deltas of 30 and
                        // -10. Each delta is kept only on an axis where the image is larger than
                        // the view.
                        float deltaX = current.x - lastTouch.x;
                        float deltaY = current.y - lastTouch.y;

                        float matrixWidth = ASAPAttachmentImageView.getImageWidth(view);
                        float maxScrollX = view.viewWidth;

                        float matrixHeight = ASAPAttachmentImageView.getImageHeight(view);
                        float maxScrollY = view.viewHeight;

                        // No panning along an axis where the image fits in the view
                        if (matrixWidth <= maxScrollX)
                            deltaX = 0;

                        if (matrixHeight <= maxScrollY)
                            deltaY = 0;

                        view.matrix.postTranslate(deltaX, deltaY);
                        view.fixTranslation();
                        // lastTouch is updated only after a move is applied, so each move pans by
                        // the distance since the previous one.
                        lastTouch.set(current.x, current.y);
                    }

                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    ASAPAttachmentImageView.setState(view, ASAPAttachmentImageView.TouchState.NONE);
                    break;

                case MotionEvent.ACTION_UP:
                    ASAPAttachmentImageView.setState(view, ASAPAttachmentImageView.TouchState.NONE);
                    break;
            }
        }

        view.setImageMatrix(view.matrix);
        // Returning true keeps this listener receiving the rest of the gesture's events.
        return true;
    }
}
