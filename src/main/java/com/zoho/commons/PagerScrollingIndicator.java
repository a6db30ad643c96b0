package com.zoho.commons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import beacon.ui.list.PagerListener;
import ui.pager.PagerAdapterObserver;
import ui.pager.PagerHelper;

/**
 * A row of dots under a horizontal list, one per item; the current item's dot is filled and the
 * fill moves with the scroll. m is the dot count (-1 until attached).
 */
public class PagerScrollingIndicator extends View {
    public int m = -1;
    private int position;
    private float offset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private final float spacing;
    private PagerHelper attached;

    public PagerScrollingIndicator(Context context) {
        this(context, null);
    }

    public PagerScrollingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        dotSize = 6 * density;
        spacing = 4 * density;
    }

    public void setDotCount(int count) {
        if (m != count) {
            m = count;
            requestLayout();
            invalidate();
        }
    }

    /** The list scrolled: offset (0 to 1) of the way from the item at position to the next. */
    public void d(float offset, int position) {
        this.offset = offset;
        this.position = position;
        invalidate();
    }

    public void attachToPager(RecyclerView pager, PagerHelper attacher) {
        m = -1;
        b(pager, attacher);
    }

    /** Follows the list: its items give the dots and its scroll moves them. */
    public void b(Object pager, PagerHelper attacher) {
        RecyclerView recyclerView = (RecyclerView) pager;
        // The list followed before stops moving the dots.
        if (attached != null) {
            attached.recyclerView.removeOnScrollListener(attached.listener);
        }
        attached = attacher;
        attacher.indicator = this;
        attacher.recyclerView = recyclerView;
        attacher.layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        attacher.adapter = recyclerView.getAdapter();
        attacher.observer = new PagerAdapterObserver(attacher, this);
        attacher.adapter.registerAdapterDataObserver(attacher.observer);
        setDotCount(attacher.adapter.getItemCount());
        attacher.updateIndicator();
        attacher.listener = new PagerListener(attacher);
        recyclerView.addOnScrollListener(attacher.listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = Math.max(m, 0);
        int width = (int) (count * dotSize + Math.max(0, count - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) dotSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = dotSize / 2;
        float y = getPaddingTop() + radius;
        for (int i = 0; i < m; i++) {
            float x = getPaddingLeft() + i * (dotSize + spacing) + radius;
            float fill = i == position ? 1 - offset : i == position + 1 ? offset : 0;
            paint.setColor(Color.argb((int) (80 + 175 * fill), 60, 60, 60));
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
