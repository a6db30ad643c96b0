// Stand-in for the sliding drawer library's root layout (library not served): holds the menu behind the content and slides the content aside to show it.
package slidingrootnav;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import transitions.Transformation;

public final class d_2 extends FrameLayout {
    public final ArrayList n = new ArrayList();
    public final ArrayList o = new ArrayList();
    public Transformation rootTransformation;
    public int maxDragDistance;
    public int gravity = Gravity.LEFT;
    public View rootView;
    public boolean contentClickableWhenMenuOpened = true;
    public boolean menuLocked;
    public float dragProgress;
    public ValueAnimator animator;

    public d_2(Context context) {
        super(context);
    }

    public void setRootTransformation(Transformation transformation) {
        this.rootTransformation = transformation;
    }

    public void setMaxDragDistance(int distance) {
        this.maxDragDistance = distance;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setRootView(View view) {
        this.rootView = view;
    }

    public void setContentClickableWhenMenuOpened(boolean clickable) {
        this.contentClickableWhenMenuOpened = clickable;
    }

    public void setMenuLocked(boolean locked) {
        this.menuLocked = locked;
    }

    public boolean isMenuClosed() {
        return dragProgress == 0f;
    }

    public boolean isMenuOpened() {
        return dragProgress == 1f;
    }

    /** Moves the drawer to the given state: 1 open, 0 closed. */
    public void a(float target, boolean animated) {
        if (menuLocked) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        if (!animated) {
            applyProgress(target);
            return;
        }
        animator = ValueAnimator.ofFloat(dragProgress, target);
        animator.addUpdateListener(animation -> applyProgress((Float) animation.getAnimatedValue()));
        animator.start();
    }

    /** Closes the drawer. */
    public void b() {
        a(0f, true);
    }

    public void applyProgress(float progress) {
        dragProgress = progress;
        if (rootView != null) {
            float offset = maxDragDistance * progress;
            rootView.setTranslationX(gravity == Gravity.RIGHT ? -offset : offset);
            if (rootTransformation != null) {
                rootTransformation.transform(progress, rootView);
            }
        }
    }

    /** With the menu open, a touch on the content closes it unless content stays clickable. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isMenuClosed() && !contentClickableWhenMenuOpened && rootView != null && isOver(rootView, event)) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                b();
            }
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !isMenuClosed() || super.onTouchEvent(event);
    }

    public static boolean isOver(View view, MotionEvent event) {
        float x = event.getX();
        float left = view.getLeft() + view.getTranslationX();
        return x >= left && x <= left + view.getWidth() * view.getScaleX();
    }
}
