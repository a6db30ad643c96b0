/*
 * Completes a show or hide animation of the toolbar progress indicator. When showing, it starts an
 * endless spin once the animator ends. When hiding, it removes the view and stops its spin. The
 * other animator callbacks do nothing.
 */
package com.zoho.desk.asap.common.activities;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public final class ToolbarProgressAnimatorListener
    implements Animator.AnimatorListener {

    public final DeskBaseActivity activity;
    public final boolean show;

    public ToolbarProgressAnimatorListener(DeskBaseActivity activity, boolean show) {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (show) {
            float fromDegrees = 0.0F;
            float toDegrees = 360.0F;
            // A pivot of 0.5 relative to the view itself spins it around its own centre.
            float pivotX = 0.5f;
            float pivotY = 0.5f;

            RotateAnimation rotate = new RotateAnimation(fromDegrees,
                toDegrees,
                Animation.RELATIVE_TO_SELF,
                pivotX,
                Animation.RELATIVE_TO_SELF,
                pivotY);

            // One full turn takes 1100 ms. The linear interpolator keeps the speed constant, so
            // repeated turns join without easing. INFINITE keeps the spin going until
            // clearAnimation is called.
            rotate.setDuration(1100);
            rotate.setInterpolator(new LinearInterpolator());
            rotate.setRepeatCount(Animation.INFINITE);
            activity.toolbarProgressbar.startAnimation(rotate);
        } else {
            // The view is hidden and the spin started by the show branch is cleared.
            activity.toolbarProgressbar.setVisibility(View.GONE);
            activity.toolbarProgressbar.clearAnimation();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
