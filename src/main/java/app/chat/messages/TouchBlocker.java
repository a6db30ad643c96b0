package app.chat.messages;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returning true from onTouch keeps the event from reaching the view's own touch handling.
 */
public final class TouchBlocker implements View.OnTouchListener {
    public final int mode;

    public TouchBlocker(int mode) { 

        this.mode = mode; 
    }

    // Mode 0 lets touches through; any other mode consumes them.
    @Override
    public boolean onTouch(View v, MotionEvent e) {
        if (mode == 0) {
            return false;
        }
        return true;
    }
}
