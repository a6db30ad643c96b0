package gestures;

import android.view.MotionEvent;
import android.view.View;

/** Touch listener of a pager; kind 2 (main screen) lets the pager handle every touch itself. */
public final class ViewPagerTouchListener implements View.OnTouchListener {
    public final Object owner;
    public final int kind;

    public ViewPagerTouchListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
