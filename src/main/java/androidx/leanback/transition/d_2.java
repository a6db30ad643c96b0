package androidx.leanback.transition;

import android.animation.ValueAnimator;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.zoho.livechat.android.operation.LauncherOverlayManager;

/** Kind 4: moves the floating launcher's window along with the running x/y animation. */
public final class d_2 implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final LauncherOverlayManager owner;
    public final FrameLayout launcherParent;

    public d_2(int kind, LauncherOverlayManager owner, FrameLayout launcherParent) {
        this.kind = kind;
        this.owner = owner;
        this.launcherParent = launcherParent;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        WindowManager.LayoutParams params = owner.overlayLayoutParams;
        params.x = (Integer) animation.getAnimatedValue("x");
        params.y = (Integer) animation.getAnimatedValue("y");
        try {
            owner.windowManager.updateViewLayout((android.view.View) launcherParent.getParent(), params);
        } catch (Exception ignored) {
        }
    }
}
