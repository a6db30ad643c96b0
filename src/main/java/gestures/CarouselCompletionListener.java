package gestures;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.zoho.livechat.android.operation.LauncherOverlayManager;

/** Kind 1: tells the floating launcher's touch listener that a touch was a tap. */
public final class CarouselCompletionListener extends GestureDetector.SimpleOnGestureListener {
    public final LauncherOverlayManager owner;
    public final int kind;

    public CarouselCompletionListener(LauncherOverlayManager owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
