package tracking;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A measured session and the view it watches.
 */
public final class TrackedSession {
    public final WeakReference<View> viewRef;

    public TrackedSession(View view) {
        this.viewRef = new WeakReference<>(view);
    }
}
