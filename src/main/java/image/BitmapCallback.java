/*
 * Callback that receives a loaded Bitmap together with an associated ImageAware.
 */
package image;

import android.graphics.Bitmap;

import app.imageaware.ImageAware;

public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap, ImageAware imageAware);
}
