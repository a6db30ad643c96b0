package fiamwindow;

import android.app.Activity;
import android.graphics.Rect;
import android.view.WindowManager;

import bindings.BindingWrapper;

/** Adds an in-app message's views to an activity's window and takes them off again. */
public final class DisplayWindowHelper {
    public BindingWrapper currentBinding;

    /** The activity window's visible frame insets. */
    public static Rect getInsets(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        Rect insets = new Rect();
        insets.top = frame.top;
        return insets;
    }

    public void destroy(Activity activity) {
        if (currentBinding != null && currentBinding.getRootView().isShown()) {
            ((WindowManager) activity.getSystemService("window")).removeViewImmediate(currentBinding.getRootView());
        }
        currentBinding = null;
    }
}
