/*
 * Touch listener that lets a view be dragged sideways and dismisses it when the drag passes half
 * the view's width, or ends in a fast horizontal fling in the drag direction. On down it records
 * the start point and obtains a VelocityTracker. On move it starts a swipe once the horizontal
 * distance exceeds the touch slop and the vertical distance is under half of it, then moves and
 * fades the view with the finger. On up it either animates the view one full width aside to alpha
 * 0 with a d_2 listener, or springs it back if a swipe was running. Cancel always springs back.
 * Both paths recycle the tracker and reset the drag fields.
 */
package app.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.d_2;

import firestore.tasks.DismissCallback;

public class SwipeDismissListener implements View.OnTouchListener {
    public final DismissCallback dismissCallback;
    public final Object pendingAction;
    public final int maxFlingVelocity;
    /**
     * Sixteen times the platform minimum, in pixels per second, the same units
     * computeCurrentVelocity(1000) produces.
     */
    public final int minFlingVelocity;
    public final long animDuration;
    public final View view;
    public final int touchSlop;
    /**
     * Starts at 1 so the first event reads the real width. While the width stays under 2, for
     * example before layout, it is re-read on every event.
     */
    public int viewWidth = 1;
    public float downX;
    public float downY;
    public VelocityTracker velocityTracker;
    /**
     * Horizontal drag distance from the last swiping move. Each event is offset by it, and it is
     * zeroed when the gesture ends.
     */
    public float dragTranslation;
    public boolean swiping;
    /**
     * Set to plus or minus touchSlop when a swipe starts and subtracted from the translation, so
     * the view does not jump by the slop distance.
     */
    public int dragOffset;

    public SwipeDismissListener(View view, DismissCallback callback) {
        Context context = view.getContext();
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
        this.minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity() * 16;
        this.maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
        // Duration of every animateTo run, taken from the platform's short animation time.
        this.animDuration = (long) view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);

        this.view = view;
        this.pendingAction = null;
        this.dismissCallback = callback;
    }

    public float getTranslation() {
        return view.getTranslationX();
    }

    public void setTranslation(float f) {
        view.setTranslationX(f);
    }

    /**
     * Runs a 0 to 1 animator and gives SwipeAnimationUpdateListener the current translation and
     * alpha together with their distances to the targets. For example, moving from translation 40
     * to a target of 300 passes a delta of 260.
     */
    public final void animateTo(float f, float f2, d_2 listenerAdapter) {
        float translation = getTranslation();
        float alpha = view.getAlpha();
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.setDuration(this.animDuration);
        ofFloat.addUpdateListener(new SwipeAnimationUpdateListener(this, translation, f - translation, alpha, f2 - alpha));
        if (listenerAdapter != null) {
            ofFloat.addListener(listenerAdapter);
        }
        ofFloat.start();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        float rawX;
        boolean dismiss;
        boolean toRight;
        motionEvent.offsetLocation(this.dragTranslation, 0.0f);
        if (this.viewWidth < 2) {
            this.viewWidth = view.getWidth();
        }
        // Masked action values are 0 for down, 1 for up, 2 for move and 3 for cancel.
        switch (motionEvent.getActionMasked()) {
            case 0:
                this.downX = motionEvent.getRawX();
                this.downY = motionEvent.getRawY();
                this.dismissCallback.getClass();
                this.velocityTracker = VelocityTracker.obtain();
                this.velocityTracker.addMovement(motionEvent);
                // Returning false on down lets the view still handle the touch itself, for example
                // as a click.
                return false;
            case 1:
                // No tracker means no down was recorded for this gesture, so the up is ignored.
                if (this.velocityTracker == null) {
                    break;
                }
                rawX = motionEvent.getRawX() - this.downX;
                this.velocityTracker.addMovement(motionEvent);
                // A unit of 1000 gives pixels per second, matching the fling limits.
                this.velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = this.velocityTracker.getXVelocity();
                float abs = Math.abs(xVelocity);
                float abs2 = Math.abs(this.velocityTracker.getYVelocity());
                // With a width of 400, a swiping drag of -250 exceeds 200 and dismisses to the
                // left.
                if (Math.abs(rawX) > ((float) (this.viewWidth / 2)) && this.swiping) {
                    // Dragged past half the width: dismiss towards the drag direction
                    dismiss = true;
                    toRight = rawX > 0.0f;
                } else if (this.minFlingVelocity > abs || abs > this.maxFlingVelocity || abs2 >= abs || abs2 >= abs || !this.swiping) {
                    dismiss = false;
                    toRight = false;
                } else {
                    // Horizontal fling: dismiss only if it goes the same way as the drag
                    dismiss = (xVelocity < 0.0f) == (rawX < 0.0f);
                    toRight = this.velocityTracker.getXVelocity() > 0.0f;
                }
                if (dismiss) {
                    // Slides the view one full width off to the chosen side while fading it to
                    // alpha 0. With a width of 400 to the right, the target translation is 400.
                    animateTo((float) (toRight ? this.viewWidth : -this.viewWidth), 0.0f, new d_2(this, 11));
                } else if (this.swiping) {
                    animateTo(0.0f, 1.0f, null);
                }
                // Resets per-gesture state so the next down starts fresh.
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                }
                this.velocityTracker = null;
                this.dragTranslation = 0.0f;
                this.downX = 0.0f;
                this.downY = 0.0f;
                this.swiping = false;
                break;
            case 2:
                if (this.velocityTracker == null) {
                    break;
                }
                this.velocityTracker.addMovement(motionEvent);
                float rawX2 = motionEvent.getRawX() - this.downX;
                float abs3 = Math.abs(rawX2);
                float abs4 = Math.abs(motionEvent.getRawY() - this.downY);
                // For a slop of 16, a move of 40 across and 15 down starts a swipe. A move of 40
                // across and 25 down does not, since 25 is not under 20.
                if (abs3 > this.touchSlop && abs4 < abs3 / 2.0f) {
                    this.swiping = true;
                    this.dragOffset = rawX2 > 0.0f ? this.touchSlop : -this.touchSlop;
                    // Keeps the parent, such as a scrolling container, from intercepting the rest
                    // of the gesture.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // Cancel the view's own touch handling once a swipe starts
                    MotionEvent obtain = MotionEvent.obtain(motionEvent);
                    // Action 3 is ACTION_CANCEL, with the pointer index packed from bit 8 up.
                    // Sending it ends the view's own handling of the touch.
                    obtain.setAction(3 | (motionEvent.getActionIndex() << 8));
                    view.onTouchEvent(obtain);
                    obtain.recycle();
                }
                // Runs on every move once a swipe has started, including the move that started it.
                if (this.swiping) {
                    this.dragTranslation = rawX2;
                    setTranslation(rawX2 - ((float) this.dragOffset));
                    // Alpha falls linearly to 0 at half the width and is clamped to the range 0 to
                    // 1. With a width of 400, a drag of 100 gives 0.5, and 200 or more gives 0.
                    view.setAlpha(Math.max(0.0f, Math.min(1.0f, 1.0f - ((Math.abs(rawX2) * 2.0f) / ((float) this.viewWidth)))));
                    // Returning true consumes the move, so the view's own handler does not see it.
                    return true;
                }
                break;
            case 3:
                if (this.velocityTracker == null) {
                    break;
                }
                // Springs back to the rest position at full alpha even if no swipe had started.
                animateTo(0.0f, 1.0f, null);
                this.velocityTracker.recycle();
                this.velocityTracker = null;
                this.dragTranslation = 0.0f;
                this.downX = 0.0f;
                this.downY = 0.0f;
                this.swiping = false;
                break;
        }
        return false;
    }
}
