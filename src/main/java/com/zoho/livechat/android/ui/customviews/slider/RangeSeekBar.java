package com.zoho.livechat.android.ui.customviews.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A slider over the tick labels: mode 1 has one thumb, mode 2 two thumbs that pick a range.
 * Thumbs stop on ticks; the track is drawn in m, the chosen part in l, the ticks as dots.
 */
public class RangeSeekBar extends View {
    public int l;
    public int m;
    private int mode = 1;
    private CharSequence[] ticks = new CharSequence[0];
    private float rangeInterval;
    private int indicatorShowMode;
    private int indicatorBackgroundColor;
    private int dotColor;
    private int dotColorLight;
    private int progressHeight = 4;
    private Drawable thumbDrawable;
    private int leftIndex;
    private int rightIndex;
    private boolean draggingLeft;
    private OnRangeChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSeekBarMode(int mode) {
        this.mode = mode;
        reset();
    }

    public void setTickMarkTextArray(CharSequence[] ticks) {
        this.ticks = ticks;
        reset();
    }

    private void reset() {
        this.leftIndex = 0;
        this.rightIndex = this.mode == 2 ? Math.max(0, this.ticks.length - 1) : 0;
        invalidate();
    }

    public void setRangeInterval(float rangeInterval) {
        this.rangeInterval = rangeInterval;
    }

    public void setIndicatorShowMode(int indicatorShowMode) {
        this.indicatorShowMode = indicatorShowMode;
    }

    public void setIndicatorBackgroundColor(int color) {
        this.indicatorBackgroundColor = color;
    }

    /** Applies the track colours m and l. */
    public void d() {
        invalidate();
    }

    public void setDotColor(int color) {
        this.dotColor = color;
    }

    public void setDotColorLight(int color) {
        this.dotColorLight = color;
    }

    public void setProgressHeight(int height) {
        this.progressHeight = height;
        requestLayout();
    }

    public void setThumbDrawable(Drawable drawable) {
        this.thumbDrawable = drawable;
        invalidate();
    }

    public void setOnRangeChangeListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** The chosen label (mode 1) or the range's two labels (mode 2). */
    public ArrayList<String> getValues() {
        ArrayList<String> values = new ArrayList<>();
        if (this.ticks.length == 0) {
            return values;
        }
        if (this.mode == 2) {
            values.add(String.valueOf(this.ticks[this.leftIndex]));
        }
        values.add(String.valueOf(this.ticks[this.rightIndex]));
        return values;
    }

    private int thumbSize() {
        return Math.max(this.progressHeight * 5, 24);
    }

    private float tickX(int index) {
        float start = getPaddingLeft() + thumbSize() / 2.0f;
        float end = getWidth() - getPaddingRight() - thumbSize() / 2.0f;
        return this.ticks.length < 2 ? start : start + (end - start) * index / (this.ticks.length - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(thumbSize() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2.0f;
        this.paint.setStrokeWidth(this.progressHeight);
        this.paint.setColor(this.m);
        canvas.drawLine(tickX(0), centerY, tickX(Math.max(0, this.ticks.length - 1)), centerY, this.paint);
        this.paint.setColor(this.l);
        canvas.drawLine(tickX(this.mode == 2 ? this.leftIndex : 0), centerY, tickX(this.rightIndex), centerY, this.paint);
        for (int index = 0; index < this.ticks.length; index++) {
            boolean chosen = index <= this.rightIndex && (this.mode != 2 || index >= this.leftIndex);
            this.paint.setColor(chosen ? this.dotColorLight : this.dotColor);
            canvas.drawCircle(tickX(index), centerY, this.progressHeight, this.paint);
        }
        drawThumb(canvas, this.rightIndex, centerY);
        if (this.mode == 2) {
            drawThumb(canvas, this.leftIndex, centerY);
        }
    }

    private void drawThumb(Canvas canvas, int index, float centerY) {
        int half = thumbSize() / 2;
        int x = (int) tickX(index);
        if (this.thumbDrawable != null) {
            this.thumbDrawable.setBounds(x - half, (int) centerY - half, x + half, (int) centerY + half);
            this.thumbDrawable.draw(canvas);
        } else {
            this.paint.setColor(this.l);
            canvas.drawCircle(x, centerY, half, this.paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || this.ticks.length == 0) {
            return false;
        }
        int nearest = 0;
        for (int index = 1; index < this.ticks.length; index++) {
            if (Math.abs(tickX(index) - event.getX()) < Math.abs(tickX(nearest) - event.getX())) {
                nearest = index;
            }
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
            this.draggingLeft = this.mode == 2 && Math.abs(nearest - this.leftIndex) < Math.abs(nearest - this.rightIndex);
        }
        // In range mode the thumbs stay at least rangeInterval ticks apart.
        int gap = (int) this.rangeInterval;
        if (this.draggingLeft) {
            this.leftIndex = Math.min(nearest, this.rightIndex - gap);
        } else {
            this.rightIndex = this.mode == 2 ? Math.max(nearest, this.leftIndex + gap) : nearest;
        }
        invalidate();
        if (this.listener != null) {
            this.listener.onRangeChanged(this, this.leftIndex, this.rightIndex, true);
        }
        return true;
    }
}
