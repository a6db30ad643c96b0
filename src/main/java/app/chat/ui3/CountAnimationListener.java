/*
 * Runs when a vote animation ends. It writes the new count into the like or dislike label. After a
 * 1 s delay, it fades both increment views out and the counts view in, all together over 200 ms
 * each. Each fade gets a FadeListener with step 0, 1 or 2 to show or hide its view at the right
 * moment.
 */
package app.chat.ui3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;

public final class CountAnimationListener
extends AnimatorListenerAdapter {
    public final CommentsHeaderViewHolder owner;
    public final boolean positive;
    public final int count;

    public CountAnimationListener(CommentsHeaderViewHolder commentsHeaderViewHolder, boolean bl, int n) {
        this.owner = commentsHeaderViewHolder;
        this.positive = bl;
        this.count = n;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // True writes the dislike label and false the like label; VoteClickListener passes true
        // for a dislike.
        if (this.positive) {
            this.owner.dislikeCountText.setText(String.valueOf(this.count));
        } else {
            this.owner.likeCountText.setText(String.valueOf(this.count));
        }
        ObjectAnimator likeFadeOut = ObjectAnimator.ofFloat(this.owner.likeIncrementView, "alpha", 0.0f);
        likeFadeOut.setDuration(200L);
        likeFadeOut.setInterpolator(new LinearInterpolator());
        likeFadeOut.addListener(new FadeListener(this, 0));
        ObjectAnimator dislikeFadeOut = ObjectAnimator.ofFloat(this.owner.dislikeIncrementView, "alpha", 0.0f);
        dislikeFadeOut.setDuration(200L);
        dislikeFadeOut.setInterpolator(new LinearInterpolator());
        dislikeFadeOut.addListener(new FadeListener(this, 1));
        ObjectAnimator countFadeIn = ObjectAnimator.ofFloat(this.owner.countsView, "alpha", 1.0f);
        countFadeIn.setDuration(200L);
        countFadeIn.setInterpolator(new LinearInterpolator());
        countFadeIn.addListener(new FadeListener(this, 2));
        AnimatorSet animatorSet = new AnimatorSet();
        // with() makes the three fades start together, and after(1000L) delays the set, so the
        // labels settle about 1 s after the count changes and finish near 1.2 s.
        animatorSet.play(likeFadeOut).with(dislikeFadeOut).with(countFadeIn).after(1000L);
        animatorSet.start();
    }
}
