package com.zoho.livechat.android.operation;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.chat.transfer.ChatState;

import com.google.firebase.crashlytics.internal.common.f_2;

import utils.ChatUtils;

/**
 * Drags the floating launcher overlay and, on release, snaps it to the nearer screen edge. Taps
 * recognised by the owner's gesture detector open chat instead.
 */
public final class DragTouchListener implements View.OnTouchListener {

    public final LauncherOverlayManager owner;
    public final FrameLayout container;
    public final FrameLayout dragView;
    public final TextView label;

    public DragTouchListener(LauncherOverlayManager g_, FrameLayout a, FrameLayout b, TextView c) {
        owner = g_;
        container = a;
        dragView = b;
        label = c;
    }

    /**
     * Overlay position and raw touch point captured on ACTION_DOWN; moves apply as offsets from
     * them.
     */
    public int startX;
    public int startY;
    public float downRawX;
    public float downRawY;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // A recognised tap consumes the event before any drag handling runs.
        if (this.owner.gestureDetector.onTouchEvent(event)) {
            v.performClick();
            try{
                ChatUtils.handleLauncherClick(owner.currentActivity);
            } catch (Exception e){
                // errors are ignored
                boolean debugEnabled = ChatState.debugEnabled;
            }
            return true;
        }

        switch (event.getAction()) {
            // ACTION_DOWN.
            case 0:
                // When user touches the launcher, set launcherDragging
                this.owner.launcherDragging = true;
                // Create a Handler to run a task after 200 milliseconds delay
                Handler handler = new Handler();
                // While launcherDragging stays true, ACTION_MOVE leaves the overlay in place.
                handler.postDelayed(new f_2(this, 18), 200);

                // Store the initial X and Y positions of the touch event, and the raw touch positions
                this.startX = this.owner.overlayLayoutParams.x;
                this.startY = this.owner.overlayLayoutParams.y;
                this.downRawX = event.getRawX();
                this.downRawY = event.getRawY();
                // Reset the launcher's horizontal offset
                ObjectAnimator animator = ObjectAnimator.ofFloat(container, "translationX", 0.0f);
                animator.setDuration(200);
                animator.setInterpolator(new LinearInterpolator());
                animator.start();
                return true;

            // ACTION_UP: snaps toward the side that holds the launcher's centre. For example, with
            // screen width 1080 and view width 100, a release at x 500 gives 550 > 540, so it goes
            // right.
            case 1:
                if ((int) event.getRawX() + dragView.getWidth() / 2 > owner.screenWidth / 2) {
                    // If touch event occurs on the right side of the screen, animate the launcher move to the right
                    LauncherOverlayManager.animateLauncherMove(this.owner, dragView, (int) event.getRawX(), owner.screenWidth, (int) event.getRawY(), (int) event.getRawY());
                    this.owner.slideLauncherToSide(container, label, false);
                } else {
                    // If touch event occurs on the left side of the screen, animate the launcher move to the left
                    LauncherOverlayManager.animateLauncherMove(this.owner, dragView, (int) event.getRawX(), 0, (int) event.getRawY(), (int) event.getRawY());
                    this.owner.slideLauncherToSide(container, label, true);
                }
                return true;

            // ACTION_MOVE.
            case 2:
                // Calculate the new X and Y positions of the view based on the current touch event
                if (!this.owner.launcherDragging) {
                    // New position is the start position plus the finger's travel. For example,
                    // start x 40 with the finger moving from 300 to 360 gives x 100.
                    int newX = this.startX + (int) (event.getRawX() - this.downRawX);
                    int newY = this.startY + (int) (event.getRawY() - this.downRawY);

                    this.owner.overlayLayoutParams.y = newY;
                    this.owner.overlayLayoutParams.x = newX;

                    //Update the layout of the view to move it to the new position
                    this.owner.windowManager.updateViewLayout(dragView, this.owner.overlayLayoutParams);
                }
                return true;

            // ACTION_OUTSIDE is consumed without effect. Other actions, such as ACTION_CANCEL,
            // return false.
            case 4:
                return true;

            default:
                return false;
        }
    }
}
