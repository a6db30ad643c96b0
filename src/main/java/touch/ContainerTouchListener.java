package touch;

import android.view.MotionEvent;
import android.view.View;

/** Kind 1: touches on the rating bar also reach the article's container, which scrolls with them. */
public final class ContainerTouchListener implements View.OnTouchListener {
    public final View container;
    public final int kind;

    public ContainerTouchListener(View container, int kind) {
        this.container = container;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        container.onTouchEvent(event);
        return false;
    }
}
