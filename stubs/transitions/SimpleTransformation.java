// Stand-in for the sliding drawer library's transformations (library not served): kind 1 scales the content, kind 0 raises its elevation.
package transitions;

import android.view.View;

public final class SimpleTransformation implements Transformation {
    public final float endValue;
    public final int kind;

    public SimpleTransformation(float endValue, int kind) {
        this.endValue = endValue;
        this.kind = kind;
    }

    @Override
    public void transform(float dragProgress, View rootView) {
        if (kind == 1) {
            float scale = 1f - (1f - endValue) * dragProgress;
            rootView.setScaleX(scale);
            rootView.setScaleY(scale);
        } else {
            rootView.setElevation(endValue * dragProgress);
        }
    }
}
