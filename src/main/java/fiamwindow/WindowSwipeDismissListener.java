package fiamwindow;

import android.view.View;
import android.view.WindowManager;

import app.swipe.SwipeDismissListener;
import bindings.BindingWrapper;
import firestore.tasks.DismissCallback;

/** Swipes a message window that is narrower than the screen: it moves the window itself. */
public final class WindowSwipeDismissListener extends SwipeDismissListener {
    public final WindowManager.LayoutParams params;
    public final WindowManager windowManager;
    public final BindingWrapper binding;

    public WindowSwipeDismissListener(View view, DismissCallback callback, WindowManager.LayoutParams params, WindowManager windowManager, BindingWrapper binding) {
        super(view, callback);
        this.params = params;
        this.windowManager = windowManager;
        this.binding = binding;
    }

    @Override
    public float getTranslation() {
        return params.x;
    }

    @Override
    public void setTranslation(float f) {
        params.x = (int) f;
        windowManager.updateViewLayout(binding.getRootView(), params);
    }
}
