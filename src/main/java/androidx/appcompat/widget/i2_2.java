package androidx.appcompat.widget;

import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

/**
 * Scroll listener of a picker list (kind 1: the time-zone list of TimeZonePickerListener, owner).
 * Once the user starts to scroll the list, the soft keyboard of its search field goes away.
 */
public final class i2_2 implements AbsListView.OnScrollListener {
    public final Object owner;
    public final int kind;

    public i2_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState != SCROLL_STATE_IDLE) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService("input_method");
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
