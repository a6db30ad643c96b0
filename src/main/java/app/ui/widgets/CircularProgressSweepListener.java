/*
 * Drives two fields of a CircularProgressView from one animated float and redraws the view on each
 * animation frame.
 */
package app.ui.widgets;

import android.animation.ValueAnimator;

import com.zoho.livechat.android.ui.customviews.CircularProgressView;

public final class CircularProgressSweepListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircularProgressView view;
    public final float startAngle;
    public final float endAngle;

    public CircularProgressSweepListener(CircularProgressView view, float startAngle, float endAngle) {
        this.view = view;
        this.startAngle = startAngle;
        this.endAngle = endAngle;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float p = ((Float) animation.getAnimatedValue()).floatValue();
        view.q = p;
        // For example, startAngle 0, endAngle 90 and an animated value of 30 give i = 60.
        view.i = (startAngle - p) + endAngle;
        view.invalidate();
    }
}
