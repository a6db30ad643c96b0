/*
 * An edge effect that draws nothing: draw returns false, so no further frames are requested, and
 * getColor reports 0.
 */
package beacon.ui.list;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.EdgeEffect;

public final class EmptyEdgeEffect extends EdgeEffect {
    public EmptyEdgeEffect(Context context) {
        super(context);
    }

    @Override
    public final int getColor() {
        return 0;
    }

    @Override
    public final boolean draw(Canvas canvas) {
        return false;
    }
}
