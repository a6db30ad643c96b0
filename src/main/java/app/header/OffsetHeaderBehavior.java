package app.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** A header that moves with the content; a fling moves it by its scroller. */
public class OffsetHeaderBehavior extends CoordinatorLayout.Behavior<View> {
    public OverScroller scroller;

    public OffsetHeaderBehavior() {
    }

    public OffsetHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderOffset(CoordinatorLayout parent, View header, int offset) {
        header.setTranslationY(offset);
    }
}
