package banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Map;

import bindings.BindingWrapper;
import fiamwindow.WindowConfig;

/** A banner in-app message: a bar with an image, tapped to act and swiped to dismiss. */
public final class BannerBindingWrapper extends BindingWrapper {
    public final FrameLayout root;
    public final LinearLayout bar;
    public final ImageView image;

    public BannerBindingWrapper(Context context, WindowConfig config) {
        super(config);
        root = new FrameLayout(context);
        bar = new LinearLayout(context);
        image = new ImageView(context);
        bar.addView(image);
        root.addView(bar);
    }

    @Override
    public ViewGroup getRootView() {
        return root;
    }

    @Override
    public View getDialogView() {
        return bar;
    }

    @Override
    public ImageView getImageView() {
        return image;
    }

    @Override
    public ViewTreeObserver.OnGlobalLayoutListener inflate(Map actionListeners, View.OnClickListener dismissListener) {
        for (Object listener : actionListeners.values()) {
            bar.setOnClickListener((View.OnClickListener) listener);
        }
        return null;
    }
}
