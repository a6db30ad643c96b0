/*
 * Applies pinch gestures to a ZoomableImageView: it sets d to 2 when a pinch starts and passes a
 * clamped scale step to b.
 */
package app.ui.widgets;

import android.view.ScaleGestureDetector;

import com.zoho.livechat.android.ui.customviews.ZoomableImageView;

public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ZoomableImageView view;

    public ZoomScaleListener(ZoomableImageView view) {
        this.view = view;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        view.d = 2;
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Each step is held between 0.95 and 1.05, so a factor of 1.2 becomes 1.05 and 0.8 becomes
        // 0.95.
        float s = (float) Math.min(Math.max(0.95f, detector.getScaleFactor()), 1.05);
        view.b(s, view.w.getFocusX(), view.w.getFocusY());
        return true;
    }
}
