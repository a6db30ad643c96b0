/*
 * Per-animator listener for the three fades started by CountAnimationListener, where step selects
 * the view it changes. Steps 0 and 1 hide the like and dislike increment views when their
 * fade-outs end. Step 2 shows the counts view, starting at full transparency, when its fade-in
 * starts.
 */
package app.chat.ui3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class FadeListener
extends AnimatorListenerAdapter {
    public final int step;
    public final CountAnimationListener parent;

    public FadeListener(CountAnimationListener countAnimationListener, int n) {
        this.step = n;
        this.parent = countAnimationListener;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.step) {
            default: {
                super.onAnimationEnd(animator);
                break;
            }
            case 1: {
                super.onAnimationEnd(animator);
                // 8 is View.GONE, so the hidden increment view also gives up its layout space.
                this.parent.owner.dislikeIncrementView.setVisibility(8);
                break;
            }
            case 0: {
                super.onAnimationEnd(animator);
                this.parent.owner.likeIncrementView.setVisibility(8);
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.step) {
            default: {
                super.onAnimationStart(animator);
                return;
            }
            case 2: {
                super.onAnimationStart(animator);
                // 0 is View.VISIBLE; the alpha is set to 0 so the counts view appears transparent
                // rather than flashing in at its old opacity.
                this.parent.owner.countsView.setVisibility(0);
                this.parent.owner.countsView.setAlpha(0.0f);
                return;
            }
        }
    }
}
