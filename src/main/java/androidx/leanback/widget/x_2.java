/*
 * A LinearLayout that draws a foreground drawable over its content when the platform's own
 * foreground handling is not relied on. The constructor reads the foreground attribute only when
 * the app's target level or the device level is below 23. The drawable is kept in c, and the flag
 * d marks that its bounds must be reset to the view size at the next draw. State changes, state
 * jumps and drawable verification are forwarded to that drawable.
 */
package androidx.leanback.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class x_2 extends LinearLayout
{
    /**
     * Reused bounds rectangle, so draw allocates nothing.
     */
    public final Rect e;
    public Drawable c;
    /**
     * Set when the foreground is replaced or a layout reports a change; cleared once draw applies
     * new bounds.
     */
    public boolean d;
    
    public x_2(final Context context, final AttributeSet set) {
        super(context, set, 0);
        this.e = new Rect();
        // When both the target and the device are at level 23 or higher, the attribute is left to
        // the framework and nothing is read here.
        if (context.getApplicationInfo().targetSdkVersion >= 23 && Build.VERSION.SDK_INT >= 23) {
            return;
        }
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, new int[] { android.R.attr.foreground });
        Drawable foreground;
        if ((foreground = obtainStyledAttributes.getDrawable(0)) != null) {
            // Through these nested checks, setForeground is reached only when the device is at
            // level 23 or higher but the target level is lower.
            if (Build.VERSION.SDK_INT >= 23) {
                if (Build.VERSION.SDK_INT >= 23) {
                    this.setForeground(foreground);
                }
            }
            else if (this.c != foreground) {
                this.c = foreground;
                this.d = true;
                // Drawing is enabled so that draw runs even with no background. The callback lets
                // the drawable request redraws of this view.
                this.setWillNotDraw(false);
                foreground.setCallback(this);
                // A stateful drawable gets the current state at once, without waiting for the next
                // state change.
                if (foreground.isStateful()) {
                    foreground.setState(this.getDrawableState());
                }
            }
        }
        obtainStyledAttributes.recycle();
    }

    @Override
    public final void draw(final Canvas canvas) {
        super.draw(canvas);
        final Drawable foreground = this.c;
        if (foreground != null) {
            // Bounds are refreshed lazily after a layout change.
            if (this.d) {
                this.d = false;
                // The bounds cover the whole view, starting at its own origin and using its
                // current size.
                final int width = this.getRight() - this.getLeft();
                final int height = this.getBottom() - this.getTop();
                final Rect bounds = this.e;
                bounds.set(0, 0, width, height);
                foreground.setBounds(bounds);
            }
            foreground.draw(canvas);
        }
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        final Drawable foreground = this.c;
        if (foreground != null && foreground.isStateful()) {
            this.c.setState(this.getDrawableState());
        }
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        final Drawable foreground = this.c;
        if (foreground != null) {
            foreground.jumpToCurrentState();
        }
    }

    @Override
    public final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The OR keeps a pending refresh set even when a later layout reports no change.
        this.d = changed | this.d;
    }

    @Override
    public final boolean hasOverlappingRendering() {
        // Returning false lets alpha be applied without an offscreen layer.
        return false;
    }

    @Override
    public final boolean verifyDrawable(final Drawable drawable) {
        // The foreground must be recognised here, or its invalidate requests made through the
        // callback would be ignored.
        return super.verifyDrawable(drawable) || drawable == this.c;
    }
}
