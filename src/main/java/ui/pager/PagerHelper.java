/*
 * Finds which RecyclerView child sits in a centre slot and how far it has scrolled, to drive a
 * PagerScrollingIndicator. The slot starts at (list width minus child width) / 2 and is one child
 * wide. The child width comes from getChildWidth and is cached after the first measured child.
 * There is no constructor, so recyclerView, adapter, layoutManager and indicator must be assigned
 * before any method runs.
 */
package ui.pager;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import beacon.ui.list.PagerListener;

import com.zoho.commons.PagerScrollingIndicator;

public final class PagerHelper {

    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public LinearLayoutManager layoutManager;
    public PagerListener listener;
    public PagerScrollingIndicator indicator;
    public PagerAdapterObserver observer;
    public int cachedChildWidth;

    /**
     * Returns the adapter position of the first child lying wholly inside the centre slot, or -1
     * when none does or its holder has no adapter position. With a list 1000 wide and children 600
     * wide, the slot spans 200 to 800, so a child at x 200 matches.
     */
    public final int findCenteredPosition() {
        RecyclerView.ViewHolder containingViewHolder;
        for (int index = 0; index < this.recyclerView.getChildCount(); index++) {
            View childAt = this.recyclerView.getChildAt(index);
            if (childAt.getX() >= (this.recyclerView.getMeasuredWidth() - getChildWidth()) / 2.0f && childAt.getX() + childAt.getMeasuredWidth() <= ((this.recyclerView.getMeasuredWidth() - getChildWidth()) / 2.0f) + getChildWidth() && (containingViewHolder = this.recyclerView.findContainingViewHolder(childAt)) != null && containingViewHolder.getAdapterPosition() != -1) {
                return containingViewHolder.getAdapterPosition();
            }
        }
        return -1;
    }

    // Width of the first child with a measured width, cached once found
    public final float getChildWidth() {
        // Returns 0 while no child has a measured width, and searches again on later calls until
        // one does; once cached, later width changes are not picked up.
        int width;
        if (this.cachedChildWidth == 0) {
            for (int index = 0; index < this.recyclerView.getChildCount(); index++) {
                View childAt = this.recyclerView.getChildAt(index);
                if (childAt.getMeasuredWidth() != 0) {
                    width = childAt.getMeasuredWidth();
                    this.cachedChildWidth = width;
                    return width;
                }
            }
        }
        return this.cachedChildWidth;
    }

    /**
     * A child replaces the current pick when its right edge lies past the slot start and below the
     * picked child's x, which starts at Integer.MAX_VALUE. With a slot start of 200 and children
     * 600 wide at x -400, 200 and 800, the first is skipped (right edge 200), the second is
     * picked, and the third's right edge of 1400 is not below 200.
     */
    public final void updateIndicator() {
        View view;
        int childCount = this.layoutManager.getChildCount();
        View view2 = null;
        if (childCount == 0) {
            view = null;
        } else {
            view = null;
            int minX = Integer.MAX_VALUE;
            for (int index = 0; index < childCount; index++) {
                View childAt = this.layoutManager.getChildAt(index);
                int x = (int) childAt.getX();
                if (childAt.getMeasuredWidth() + x < minX && childAt.getMeasuredWidth() + x > (this.recyclerView.getMeasuredWidth() - getChildWidth()) / 2.0f) {
                    view = childAt;
                    minX = x;
                }
            }
        }
        if (view != null) {
            view2 = view;
        } else {
            return;
        }
        int childAdapterPosition = this.recyclerView.getChildAdapterPosition(view2);
        if (childAdapterPosition == -1) {
            return;
        }
        int itemCount = this.adapter.getItemCount();
        // Positions past the item count wrap: position 7 with 5 items reports 2. With 0 items
        // there is no wrap, and the position check below drops the update.
        if (childAdapterPosition >= itemCount && itemCount != 0) {
            childAdapterPosition %= itemCount;
        }
        // The slot start minus the child's x, divided by the child's width, gives the share of the
        // child scrolled past the slot start. A child at x 50 that is 600 wide, with a slot start
        // of 200, gives (200 - 50) / 600 = 0.25. Only values from 0 to 1 are sent.
        float measuredWidth = ((this.recyclerView.getMeasuredWidth() - getChildWidth()) / 2.0f) - view2.getX();
        float measuredWidth2 = measuredWidth / view2.getMeasuredWidth();
        if (measuredWidth2 >= 0.0f && measuredWidth2 <= 1.0f && childAdapterPosition < itemCount) {
            this.indicator.d(measuredWidth2, childAdapterPosition);
        }
    }
}
