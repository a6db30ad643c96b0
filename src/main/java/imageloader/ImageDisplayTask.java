package imageloader;

import android.content.res.Resources;

import app.loadlistener.LoadingListener;

import target.ImageViewTarget;

/**
 * One image load into a view: the view, the options that name its loading image, the listener
 * told when it starts, and the resources the images are read from. TaskRunnable kind 26 shows
 * the loading image on the main thread.
 */
public final class ImageDisplayTask {
    public final ImageViewTarget imageAware;
    public final DisplayImageOptions options;
    public final LoadingListener listener;
    public final Resources resources;

    public ImageDisplayTask(ImageViewTarget imageAware, DisplayImageOptions options, LoadingListener listener, Resources resources) {
        this.imageAware = imageAware;
        this.options = options;
        this.listener = listener;
        this.resources = resources;
    }
}
