/*
 * Runs an action when an animation ends, chosen by kind. Kind 0 casts target to
 * LauncherOverlayManager and passes its overlay x and y to io.grpc.f_2.A0. Any other kind casts
 * target to TypingIndicatorHolder and starts its typingAnimation. Start, cancel and repeat
 * callbacks do nothing.
 */
package com.zoho.livechat.android.operation;

import android.animation.Animator;

import app.chat.messages.TypingIndicatorHolder;

public final class AnimationEndListener implements Animator.AnimatorListener {

    public final Object target;
    public final int kind;

    public AnimationEndListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {

        // The runtime type of target must match kind, otherwise the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                LauncherOverlayManager p = (LauncherOverlayManager) target;
                io.grpc.f_2.A0(
                        new int[]{p.overlayLayoutParams.x,
                                p.overlayLayoutParams.y});
                break;
            }

            default: {
                TypingIndicatorHolder t = (TypingIndicatorHolder) target;
                t.typingAnimation.start();
                break;
            }
        }
    }

    @Override public final void onAnimationStart(Animator animator) {}
    @Override public final void onAnimationCancel(Animator animator) {}
    @Override public final void onAnimationRepeat(Animator animator) {}
}
