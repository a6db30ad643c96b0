/*
 * Wraps a Lottie animation view together with start, progress and end callbacks, plus two touch
 * flags that other code, such as AnimationTouchListener, reads and writes.
 */
package app.rating;

import app.companion.AnimationControllerCompanion;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.exoplayer2.ui.m_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AnimationController {
    public final LottieAnimationView animationView;
    public boolean isPressed;
    public boolean isTouched;
    public Function1 onProgressCallback;
    public Function0 onStartCallback;
    public Function0 onEndCallback;


    static {
        new AnimationControllerCompanion();
    }

    public AnimationController(LottieAnimationView lottieAnimationView) {
        super();

        this.animationView = lottieAnimationView;
        // The callbacks start as shared no-op singletons, so they can be invoked before a caller
        // assigns real ones.
        this.onStartCallback = NoOpAction.INSTANCE;
        this.onProgressCallback = NoOpFloatAction.INSTANCE;
        this.onEndCallback = EmptyAction.INSTANCE;
        lottieAnimationView.addAnimatorUpdateListener(new m_2(this, 3));
    }
}
