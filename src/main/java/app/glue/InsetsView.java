package app.glue;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

/**
 * A frame drawn under the system bars: insetsRect holds the insets last applied, insetForeground
 * the scrim drawn over them, k the menu presenter whose padding follows the insets.
 */
public class InsetsView extends FrameLayout {
    public Rect insetsRect;
    public Drawable insetForeground;
    public FileAttachmentViewHolder k;

    public InsetsView(Context context) {
        super(context);
    }
}
