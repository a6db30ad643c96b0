package app.swipe;

import android.animation.ValueAnimator;

/** Moves and fades a swiped view from its start values by the given deltas as the animation runs. */
public final class SwipeAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwipeDismissListener listener;
    public final float translation;
    public final float translationDelta;
    public final float alpha;
    public final float alphaDelta;

    public SwipeAnimationUpdateListener(SwipeDismissListener listener, float translation, float translationDelta, float alpha, float alphaDelta) {
        this.listener = listener;
        this.translation = translation;
        this.translationDelta = translationDelta;
        this.alpha = alpha;
        this.alphaDelta = alphaDelta;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float fraction = animator.getAnimatedFraction();
        listener.setTranslation(translation + translationDelta * fraction);
        listener.view.setAlpha(alpha + alphaDelta * fraction);
    }
}
