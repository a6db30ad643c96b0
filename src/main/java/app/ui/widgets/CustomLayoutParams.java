/*
 * Layout params that only pass a width and height, or XML attributes, to the
 * ViewGroup.LayoutParams constructors.
 */
package app.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class CustomLayoutParams extends ViewGroup.LayoutParams {
    public CustomLayoutParams(int width, int height) {
        super(width, height);
    }

    public CustomLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
