/*
 * Keeps a scrolling page indicator in step with a RecyclerView adapter. Every insert, remove, move
 * and range-change notification is reduced to onChanged. onChanged sets the indicator's dot count
 * to the helper adapter's item count, then has the helper recompute the indicator position. The
 * helper's adapter, layoutManager and recyclerView must be set before any notification arrives.
 */
package ui.pager;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.commons.PagerScrollingIndicator;

public final class PagerAdapterObserver extends RecyclerView.AdapterDataObserver {

    public final PagerHelper helper;
    public final PagerScrollingIndicator indicator;

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onChanged();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    public PagerAdapterObserver(PagerHelper helper, PagerScrollingIndicator pagerScrollingIndicator) {
        this.helper = helper;
        this.indicator = pagerScrollingIndicator;
    }

    @Override
    public final void onChanged() {
        PagerHelper pagerHelper = this.helper;
        int itemCount = pagerHelper.adapter.getItemCount();
        this.indicator.setDotCount(itemCount);
        pagerHelper.updateIndicator();
    }
}
