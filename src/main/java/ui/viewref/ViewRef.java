/*
 * Weak reference to a View, so holding it does not keep the view from garbage collection.
 */
package ui.viewref;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewRef extends WeakReference {
    public ViewRef(View view) {
        super(view);
    }
}
