package bindings;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.util.Map;

import fiamwindow.WindowConfig;

/** The views of an in-app message and the window settings they are shown with. */
public abstract class BindingWrapper {
    public final WindowConfig config;

    protected BindingWrapper(WindowConfig config) {
        this.config = config;
    }

    public WindowConfig getConfig() {
        return config;
    }

    public abstract ViewGroup getRootView();

    public abstract View getDialogView();

    public abstract ImageView getImageView();

    /** Binds the message's buttons to their listeners; answers a layout listener to add, or null. */
    public abstract ViewTreeObserver.OnGlobalLayoutListener inflate(Map actionListeners, View.OnClickListener dismissListener);
}
