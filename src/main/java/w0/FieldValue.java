package w0;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * The look of one kind of calendar cell, read from a style: its background, text and stroke
 * colours.
 */
public final class FieldValue {
    public final int backgroundColor;
    public final int textColor;
    public final int strokeColor;

    public FieldValue(int backgroundColor, int textColor, int strokeColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.strokeColor = strokeColor;
    }

    public static FieldValue loadStyle(int styleResId, Context context) {
        TypedArray a = context.obtainStyledAttributes(styleResId, new int[]{
                android.R.attr.colorBackground, android.R.attr.textColor, android.R.attr.colorForeground});
        FieldValue value = new FieldValue(a.getColor(0, 0), a.getColor(1, 0), a.getColor(2, 0));
        a.recycle();
        return value;
    }
}
