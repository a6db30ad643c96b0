package androidx.leanback.transition;

import android.util.Property;
import android.view.View;

/**
 * Which way a slide moves a view: the view's current offset along that axis, and the property
 * animated.
 */
public interface g_2 {
    float c(View view);

    Property<View, Float> a();
}
