/*
 * Adapts a Kotlin Function0 into an Android animator listener that runs the stored action once
 * whenever an animation ends or is canceled.
 */
package ui.input;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function0;

import qd.r_2;

public final class AnimatorEndListener extends AnimatorListenerAdapter {

    public final int eventKind;
    public final  Function0 action;

    public AnimatorEndListener(Function0 function0, int eventKind) {
        super();
        this.eventKind = eventKind;
        this.action = function0;
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        // Both branches perform the same check and call, so eventKind does not change what happens
        // here.
        if (eventKind == 0) {
            r_2.r(animation, "animation");
            action.invoke();
        } else {
            r_2.r(animation, "animation");
            action.invoke();
        }

    }



    @Override
    public void onAnimationCancel(Animator animation) {

        // A cancel invokes the action just as an end does.
        if (eventKind == 0) {
            r_2.r(animation, "animation");
            action.invoke();
        } else {
            r_2.r(animation, "animation");
            action.invoke();
        }

    }


}
