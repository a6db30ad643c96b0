/*
 * Shows an image on an ImageView target from a placeholder, from the memory cache, or from a load
 * task handed to the engine. Each display call fills in a default listener and default options and
 * records the view's new cache key in the engine's per-view map. It then takes one of three paths:
 * an empty uri shows the empty-uri placeholder, a cached unrecycled bitmap is drawn at once, and
 * anything else shows the loading placeholder and runs a task that holds a per-uri lock. The
 * configuration and engine fields must be set before any display call.
 */
package imageloader;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.d_2;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import app.conversation.ExecutorFactory;
import app.coroutines.Logging;
import app.dispatch.RoundedCornersTransformation;
import app.livechat.TaskDispatcher;

import engine.LoaderEngine;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

import listener.LoadingListener;

import sizing.SizeDefaults;

import target.ImageViewTarget;

public final class ImageLoader {

    public static volatile ImageLoader instance;
    public ImageLoaderConfiguration configuration;
    public LoaderEngine engine;
    public final ExecutorFactory defaultLoadingListener = new ExecutorFactory(9);


    public ImageLoader() {
    }

    /**
     * The volatile field and the second null check inside the class lock mean that racing callers
     * still end up sharing one instance.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }

        return instance;
    }

    /**
     * Throws IllegalStateException when configuration is unset, while engine is used without any
     * check. On the empty-uri and memory-hit paths, the listener hears both start and completion
     * on the calling thread.
     */
    public final void displayImageInternal(String uri, ImageViewTarget imageAware, DisplayImageOptions options, LoadingListener listener) {
        if (this.configuration == null) {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
        LoadingListener loadingListener = listener == null ? this.defaultLoadingListener : listener;

        if (options == null) {
            options = this.configuration.displayImageOptions;
        }

        if (TextUtils.isEmpty(uri)) {
            ((Map) this.engine.cacheKeysForViews).remove(Integer.valueOf(imageAware.getId()));
            imageAware.getView();
            loadingListener.onLoadingStarted();
            Drawable emptyDrawable = options.imageOnEmptyUri;
            if (emptyDrawable != null || options.imageResOnEmptyUri != 0) {
                Resources resources = this.configuration.resources;
                int res = options.imageResOnEmptyUri;
                // A nonzero imageResOnEmptyUri wins over imageOnEmptyUri; with neither set, the
                // view is cleared to null.
                imageAware.setImageDrawable(res != 0 ? resources.getDrawable(res) : emptyDrawable);
            } else {
                imageAware.setImageDrawable(null);
            }

            imageAware.getView();
            loadingListener.onLoadingComplete();
        } else {
            // The target size starts as the screen size, and each positive view dimension replaces
            // its part. For example, on a 1920-pixel-high screen a view reporting height 0 gets
            // 1920.
            DisplayMetrics displayMetrics = this.configuration.resources.getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            RoundedCornersTransformation defaultSize = SizeDefaults.defaultSize;
            int viewWidth = imageAware.getWidth();
            if (viewWidth > 0) {
                width = viewWidth;
            }
            int viewHeight = imageAware.getHeight();
            if (viewHeight > 0) {
                height = viewHeight;
            }

            RoundedCornersTransformation targetSize = new RoundedCornersTransformation(width, height, 9, 0);
            // The key is uri, underscore, targetSize.width, "x" and the chosen height. For uri
            // "a.png" and height 1920 it reads "a.png_<width>x1920", so the same uri at another
            // size gets its own cache entry.
            String cacheKey = new StringBuilder(uri).append("_").append(targetSize.width).append("x").append(height).toString();
            ((Map) this.engine.cacheKeysForViews).put(imageAware.getId(), cacheKey);
            imageAware.getView();
            loadingListener.onLoadingStarted();

            Bitmap bitmap = this.configuration.memoryCache.get(cacheKey);
            // A recycled bitmap counts as a miss and is loaded again. A hit is drawn by the
            // options' displayer on the calling thread, and no task is created.
            if (bitmap != null && !bitmap.isRecycled()) {
                Logging.debug("Load image from memory cache [%s]", cacheKey);
                options.displayer.onBitmapLoaded(bitmap, imageAware);
                imageAware.getView();
                loadingListener.onLoadingComplete();
            } else {
                Drawable loadingDrawable = options.imageOnLoading;
                if (loadingDrawable != null || options.imageResOnLoading != 0) {
                    Resources resources = this.configuration.resources;
                    int res = options.imageResOnLoading;
                    imageAware.setImageDrawable(res != 0 ? resources.getDrawable(res) : loadingDrawable);
                } else if (options.resetViewBeforeLoading) {
                    imageAware.setImageDrawable(null);
                }

                // One lock per uri
                LoaderEngine engine = this.engine;
                // Every task for the same uri shares one ReentrantLock from engine.uriLocks,
                // created on first use.
                ReentrantLock lock = (ReentrantLock) ((Map) engine.uriLocks).get(uri);
                if (lock == null) {
                    lock = new ReentrantLock();
                    ((Map) engine.uriLocks).put(uri, lock);
                }

                d_2 displayTask = new d_2(
                        uri,
                        imageAware,
                        targetSize,
                        cacheKey,
                        options,
                        loadingListener,
                        lock
                );
                Handler handler1 = options.handler;
                // Synchronous loading passes no handler. Otherwise the options' handler is used;
                // failing that, a new Handler is bound to the main looper when called on the main
                // thread, and null is passed when called from any other thread.
                if (options.syncLoading) {
                    handler1 = null;
                } else if ((handler1 == null) && Looper.myLooper() == Looper.getMainLooper()) {
                    handler1 = new Handler();
                }

                LoadImageTask loadTask = new LoadImageTask(this.engine, displayTask, handler1);
                if (options.syncLoading) {
                    // The task runs on the calling thread, so this display call returns only after
                    // run() returns.
                    loadTask.run();
                } else {
                    LoaderEngine taskEngine = this.engine;
                    ((Executor) taskEngine.taskExecutor).execute(new TaskDispatcher(taskEngine, loadTask, 1));
                }
            }
        }
    }

    /**
     * Uses the configuration's default options and the default listener.
     */
    public final void displayImage(String uri, ImageView imageView) {
        displayImageInternal(uri, new ImageViewTarget(imageView), null, null);
    }

    /**
     *
     * @param uri       URI / key of the image to load
     * @param imageView  ImageView in which image is loaded
     * @param options   {@linkplain DisplayImageOptions Display image options} for image displaying
     */
    public final void displayImageWithOptions(String uri, ImageView imageView, DisplayImageOptions options) {
        displayImageInternal(uri, new ImageViewTarget(imageView), options, null);
    }

    /**
     * @param uri String
     * @param imageView ImageView in which image is loaded
     * @param options     {@linkplain DisplayImageOptions Display image options} for image displaying
     * @param listener  for listening Image Loading States, pass null If you dont want it
     */
    public final void displayImageWithListener(String uri, ImageView imageView, DisplayImageOptions options, LoadingListener listener) {
        displayImageInternal(uri, new ImageViewTarget(imageView), options, listener);
    }
}
