package com.melvinia.beacon.internal.presentation.common.widget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The theme's list divider below each row of a vertical list, except below the last row and
 * around the rows that shouldHideDividersForItemAt picks.
 */
public abstract class HideLastDividerVerticalItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public HideLastDividerVerticalItemDecoration(Context context) {
        this.divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL).getDrawable();
    }

    public abstract boolean shouldHideDividersForItemAt(int position);

    private boolean hidesDividerBelow(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        return divider == null || adapter == null || position == RecyclerView.NO_POSITION
                || position >= adapter.getItemCount() - 1
                || shouldHideDividersForItemAt(position) || shouldHideDividersForItemAt(position + 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hidesDividerBelow(view, parent) ? 0 : divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hidesDividerBelow(child, parent)) {
                continue;
            }
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin + Math.round(child.getTranslationY());
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }
}
