package androidx.constraintlayout.motion.widget;

import android.view.MotionEvent;
import android.view.View;

/** Touch listener kinds; kind 2 lets a scrolling view inside a list keep its own drag until the finger lifts. */
public final class y_2 implements View.OnTouchListener {
    public final int kind;

    public y_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            default:
                view.getParent().requestDisallowInterceptTouchEvent(event.getActionMasked() != MotionEvent.ACTION_UP
                        && event.getActionMasked() != MotionEvent.ACTION_CANCEL);
                return false;
        }
    }
}
