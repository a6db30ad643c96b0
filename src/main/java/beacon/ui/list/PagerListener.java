package beacon.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import ui.pager.PagerHelper;

/**
 * Moves a pager's dots along while its list scrolls.
 */
public final class PagerListener extends RecyclerView.OnScrollListener {
    public final PagerHelper helper;

    public PagerListener(PagerHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        helper.updateIndicator();
    }
}
