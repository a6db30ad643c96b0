package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.swipe.SwipeDismissListener;

/**
 * Animation end callbacks by kind; kind 11: a swiped view has slid off, so it is dismissed and
 * put back in place.
 */
public final class d_2 extends AnimatorListenerAdapter {
    public final Object a;
    public final int b;

    public d_2(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SwipeDismissListener listener = (SwipeDismissListener) a;
        listener.dismissCallback.onDismiss();
        listener.setTranslation(0.0f);
        listener.view.setAlpha(1.0f);
    }
}
