package viewhooks;

import android.view.View;

/**
 * Told when a view is attached and when it is detached.
 */
public interface ViewAttachListener {
    void onViewAttached(View view);

    void onDetached();
}
