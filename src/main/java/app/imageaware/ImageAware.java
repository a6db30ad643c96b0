/*
 * Describes an image target used when loading a bitmap. With a view, it holds only a weak
 * reference to that view and reads its size from the measured dimensions or layout params. Without
 * a view, it holds a string option table. Subclasses supply putOption, applyDrawable and
 * onBitmapLoaded. setDrawable calls applyDrawable only on the main thread.
 */
package app.imageaware;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.coroutines.Logging;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * Holds a weak reference to the view an image is shown in, or a table of
 * string options when created without a view.
 */
public abstract class ImageAware {
    /**
     * Either a Hashtable of options or a WeakReference to a View; wrapsView tells which, and every
     * cast except storeAll's checks it first.
     */
    public final Object target;
    public final boolean wrapsView;

    public ImageAware() {
        wrapsView = false;
        target = new Hashtable<String, String>();
    }

    public ImageAware(View view) {
        if (view == null) throw new IllegalArgumentException("view must not be null");

        // A weak reference lets the view be collected; once it is, get() returns null and the size
        // getters return 0.
        target = new WeakReference<View>(view);
        wrapsView = true;
    }

    public View getWrappedView() {
        return wrapsView ? (View) ((Reference) target).get() : null;
    }

    /**
     * Always reports CROP, whatever the view's own scale settings.
     */
    public ViewScaleType getScaleType() {
        return ViewScaleType.CROP;
    }

    /**
     * Uses the measured width unless the layout asks for WRAP_CONTENT, and falls back to
     * params.width when that is zero or less.
     */
    public int getWidth() {
        View wrappedView = wrapsView ? (View) ((Reference) target).get() : null;
        if (wrappedView != null) {
            final ViewGroup.LayoutParams params = wrappedView.getLayoutParams();
            int width = 0;
            if (wrapsView && params != null && params.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                width = wrappedView.getWidth(); // Get actual image width
            }
            // With params.width = WRAP_CONTENT (-2), the measured width is skipped, width stays 0,
            // and -2 is returned; a view not yet laid out returns its layout width.
            if (width <= 0 && params != null) width = params.width; // Get layout width parameter
            return width;
        } else {
            return 0;
        }
    }

    public int getHeight() {
        View wrappedView = wrapsView ? (View) ((Reference) target).get() : null;
        if (wrappedView != null) {
            final ViewGroup.LayoutParams params = wrappedView.getLayoutParams();
            int height = 0;
            if (wrapsView && params != null && params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                height = wrappedView.getHeight(); // Get actual image height
            }
            // Same fallback as getWidth, applied to the height fields.
            if (height <= 0 && params != null) height = params.height; // Get layout height parameter
            return height;
        } else {
            return 0;
        }
    }

    abstract public void onBitmapLoaded(Bitmap bmp, View layoutView);

    public abstract void putOption(String s, String value);

    /**
     * Routes each entry through the subclass's putOption, unlike storeAll, which writes straight
     * into the table.
     */
    public final void setAll(HashMap<String, String> all) {
        for (String key : all.keySet()) {
            putOption(key, all.get(key));
        }
    }

    /**
     * Valid only for instances built without a view; otherwise the cast fails. Hashtable throws
     * NullPointerException on a null value.
     */
    public final void storeAll(HashMap<String, String> all) {
        for (String key : all.keySet()) {
            String value = all.get(key);
            ((Hashtable<String, String>) target).put(key, value);
        }
    }

    /**
     * Uses the view's hash while it is alive, otherwise Object's hashCode for this instance.
     */
    public final int viewHashCode() {
        View view = wrapsView ? (View) ((Reference) target).get() : null;
        return view == null ? super.hashCode() : view.hashCode();
    }

    public final void setDrawable(Drawable drawable2) {
        // Views may only be changed on the main thread, so calls from other threads are logged and
        // the drawable is dropped.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            View view = wrapsView ? (View) ((Reference) target).get() : null;
            if (view != null) {
                applyDrawable(view, drawable2);
            }
        } else {
            Logging.log(5, null, "Can't set a drawable into view. You should call ImageLoader on UI thread for it.");
        }
    }

    public abstract void applyDrawable(View view, Drawable drawable);
}
