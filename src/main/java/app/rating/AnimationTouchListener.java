/*
 * Turns touches on a view into press animations on the controller's Lottie view. A down records
 * the start point, sets the touch flags and schedules a task 400 ms later. An up while still
 * pressed plays forward and clicks. A cancel, or a move that drifts too far, clears the press and,
 * after a long press, plays backward.
 */
package app.rating;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import firestore.tasks.TaskRunnable;

public final class AnimationTouchListener implements View.OnTouchListener {
    public float startX;
    public float startY;
    public boolean isPressedDown;
    public boolean isLongPressed;
    public boolean isTouchActive;
    public final AnimationController controller;
    public final Handler handler;

    @Override
    public final boolean onTouch(View controller, MotionEvent event) {

        int action = event.getActionMasked();

        switch (action) {
            case 0:
                this.startX = event.getX();
                this.startY = event.getY();
                this.isTouchActive = true;
                this.controller.isTouched = true;
                this.isPressedDown = true;
                this.handler.postDelayed(new TaskRunnable(this,13), 400L);
                break;

            case 1:
                this.isTouchActive = false;
                this.controller.isTouched = false;
                if (this.isPressedDown) {
                    LottieAnimationView animView = this.controller.animationView;
                    animView.setRepeatCount(0);
                    animView.setSpeed(1.0F);
                    // Plays once from the current progress to 1.0, so a partly played press
                    // finishes rather than restarting.
                    animView.setMinAndMaxProgress(animView.getProgress(), 1.0F);
                    animView.playAnimation();
                    controller.performClick();
                    return true;
                }
                break;
            case 2:
                // Moving 100px or more in either direction cancels the press
                float dx = Math.abs(event.getX() - this.startX);
                float dy = Math.abs(event.getY() - this.startY);
                // For example, a start of (10,10) and a current point of (120,15) give dx 110,
                // which is at least 100, so control falls through into the cancel branch. Under
                // 100 on both axes, the move is ignored.
                if (!(dx >= 100.0F)) {
                    if (!(dy >= 100.0F)) {
                        break;
                    }
                }
            case 3:
                this.isPressedDown = false;
                this.isTouchActive = false;
                this.controller.isTouched = false;
                if (this.isLongPressed) {
                    this.isLongPressed = false;
                    LottieAnimationView animView = this.controller.animationView;
                    animView.setRepeatCount(0);
                    animView.setSpeed(-1.0F);
                    // A negative speed over the range from 0 to the current progress runs the
                    // animation back to its start from where the press left it.
                    animView.setMinAndMaxProgress(0.0F, animView.getProgress());
                    animView.playAnimation();
                    return true;
                }
        }

        // Every path returns true, so each event is consumed by this listener.
        return true;
    }

    public AnimationTouchListener(AnimationController controller) {
        super();
        this.controller = controller;

        // The no-argument Handler binds to the constructing thread's Looper, so this object must
        // be built on a thread that has one, such as the main thread.
        this.handler = new Handler();
    }
}
