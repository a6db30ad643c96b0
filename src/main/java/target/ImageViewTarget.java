package target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.imageaware.ImageAware;

/**
 * The ImageView an image is loaded into, held weakly: once the view is collected, drawables are
 * dropped and the id falls back to this target's own hash.
 */
public class ImageViewTarget extends ImageAware {

    public ImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    public int getId() {
        return viewHashCode();
    }

    public ImageView getView() {
        return (ImageView) getWrappedView();
    }

    public void setImageDrawable(Drawable drawable) {
        setDrawable(drawable);
    }

    @Override
    public void applyDrawable(View view, Drawable drawable) {
        ((ImageView) view).setImageDrawable(drawable);
    }

    @Override
    public void onBitmapLoaded(Bitmap bmp, View layoutView) {
        ((ImageView) layoutView).setImageBitmap(bmp);
    }

    /** A view target keeps no options. */
    @Override
    public void putOption(String s, String value) {
    }
}
