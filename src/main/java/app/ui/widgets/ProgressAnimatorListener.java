/*
 * Copies each animated float into one field of a CircularProgressView chosen by mode, and redraws
 * the view for modes 0 to 3.
 */
package app.ui.widgets;

import android.animation.ValueAnimator;

import com.zoho.livechat.android.ui.customviews.CircularProgressView;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircularProgressView view;
    public final int mode;

    public ProgressAnimatorListener(CircularProgressView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Modes 0 and 2 both write r, mode 1 writes q and mode 3 writes i.
        switch (mode) {
            case 0:
                view.r = ((Float) animation.getAnimatedValue()).floatValue();
                view.invalidate();
                break;
            case 1:
                view.q = ((Float) animation.getAnimatedValue()).floatValue();
                view.invalidate();
                break;
            case 2:
                view.r = ((Float) animation.getAnimatedValue()).floatValue();
                view.invalidate();
                break;
            case 3:
                view.i = ((Float) animation.getAnimatedValue()).floatValue();
                view.invalidate();
                break;
            case 4:
                // Mode 4 and every other value, negative ones included, write j without calling
                // invalidate, so no redraw is requested from here.
                view.j = ((Float) animation.getAnimatedValue()).floatValue();
                break;
            default:
                view.j = ((Float) animation.getAnimatedValue()).floatValue();
        }
    }
}
