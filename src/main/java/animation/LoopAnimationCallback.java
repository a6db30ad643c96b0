package animation;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

/** kind 1: the typing dots' animation starts again on its view each time it ends, so it loops. */
public final class LoopAnimationCallback extends Animatable2Compat.AnimationCallback {
    public final int kind;
    public final ImageView view;
    public final AnimatedVectorDrawableCompat drawable;

    public LoopAnimationCallback(int kind, ImageView view, AnimatedVectorDrawableCompat drawable) {
        this.kind = kind;
        this.view = view;
        this.drawable = drawable;
    }

    @Override
    public void onAnimationEnd(Drawable ended) {
        view.post(drawable::start);
    }
}
