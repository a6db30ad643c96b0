/*
 * Handles taps on a ZoomableImageView. A confirmed single tap sends a broadcast with action "201",
 * and double taps toggle between two zoom steps tracked in zoomState; the other gesture callbacks
 * do nothing and return false.
 */
package app.ui.widgets;

import android.content.Context;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.zoho.livechat.android.ui.customviews.ZoomableImageView;

import broadcast.BroadcastHelper;
import image.cache.AppContext;

public final class ZoomGestureListener implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    public final ZoomableImageView view;
    public final Context context;
    /**
     * Is 0 before the first double tap and 1 after it; the next double tap resets it to 0.
     */
    public int zoomState;

    public ZoomGestureListener(ZoomableImageView view, Context context) {
        this.view = view;
        this.zoomState = 0;
        this.context = context;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // The helper comes from the base context of the application held by
        // AppContext.chatNotificationChannel, not from this listener's context.
        BroadcastHelper.getInstance(AppContext.chatNotificationChannel.application.getBaseContext())
                .sendBroadcast(new Intent("201"));
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // From state 0 the event is forwarded to w and b is called with 2.0 at the tap point; from
        // state 1, a is called and then b with 1.0 at the tap point.
        if (zoomState != 1) {
            view.w.onTouchEvent(e);
            view.b(2.0f, e.getX(), e.getY());
            zoomState++;
        } else {
            view.a();
            view.b(1.0f, e.getX(), e.getY());
            zoomState = 0;
        }
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return true;
    }
}
