package com.zoho.livechat.android.ui.customviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.ui.widgets.ProgressAnimatorListener;

/**
 * A round progress ring. Indeterminate (f set), an arc of sweep q turns by r; otherwise the ring
 * fills to the progress j of 100.
 */
public class CircularProgressView extends View {
    public boolean f;
    public float i;
    public float j;
    public float q = 90.0f;
    public float r;
    private int maxProgress = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private ValueAnimator rotation;
    private ValueAnimator sweep;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setColor(Color.GRAY);
    }

    public void setColor(int color) {
        this.paint.setColor(color);
        invalidate();
    }

    public void setIndeterminate(boolean indeterminate) {
        this.f = indeterminate;
        if (indeterminate) {
            b();
            this.rotation = ValueAnimator.ofFloat(0.0f, 360.0f);
            this.rotation.setDuration(1500L);
            this.rotation.setInterpolator(new LinearInterpolator());
            this.rotation.setRepeatCount(ValueAnimator.INFINITE);
            this.rotation.addUpdateListener(new ProgressAnimatorListener(this, 0));
            this.rotation.start();
            this.sweep = ValueAnimator.ofFloat(30.0f, 270.0f);
            this.sweep.setDuration(900L);
            this.sweep.setRepeatMode(ValueAnimator.REVERSE);
            this.sweep.setRepeatCount(ValueAnimator.INFINITE);
            this.sweep.addUpdateListener(new ProgressAnimatorListener(this, 1));
            this.sweep.start();
        }
        invalidate();
    }

    /** Stops the indeterminate animation and empties the ring. */
    public void b() {
        if (this.rotation != null) {
            this.rotation.cancel();
        }
        if (this.sweep != null) {
            this.sweep.cancel();
        }
        this.r = 0.0f;
        this.j = 0.0f;
    }

    /** The value that fills the ring; 100 unless set. */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.j = progress;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        b();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.max(2.0f, Math.min(getWidth(), getHeight()) / 12.0f);
        this.paint.setStrokeWidth(stroke);
        this.bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        if (this.f) {
            canvas.drawArc(this.bounds, this.i + this.r - 90.0f, this.q, false, this.paint);
        } else {
            canvas.drawArc(this.bounds, -90.0f, this.j * 360.0f / this.maxProgress, false, this.paint);
        }
    }
}
