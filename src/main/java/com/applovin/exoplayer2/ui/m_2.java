package com.applovin.exoplayer2.ui;

import android.animation.ValueAnimator;

import app.rating.AnimationController;

/**
 * Animator update listener; kind 3 reports a rating animation's progress to its AnimationController:
 * the start once it leaves 0, the progress on each frame, the end when it reaches 1 going forward.
 */
public final class m_2 implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;
    private float last;

    public m_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        AnimationController controller = (AnimationController) target;
        float progress = animation.getAnimatedFraction();
        if (last == 0f && progress > 0f) {
            controller.onStartCallback.invoke();
        }
        controller.onProgressCallback.invoke(progress);
        if (progress >= 1f && last < 1f) {
            controller.onEndCallback.invoke();
        }
        last = progress;
    }
}
