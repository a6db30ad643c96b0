package app.dispatch5;

import android.view.View;

/** Pads a view by the insets it last received (m left, n top, o right) on top of its own padding. */
public final class j_2 {
    public final View view;
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    public int m;
    public int n;
    public int o;

    public j_2(View view) {
        this.view = view;
        this.paddingLeft = view.getPaddingLeft();
        this.paddingTop = view.getPaddingTop();
        this.paddingRight = view.getPaddingRight();
    }

    public void e() {
        view.setPadding(paddingLeft + m, paddingTop + n, paddingRight + o, view.getPaddingBottom());
    }
}
