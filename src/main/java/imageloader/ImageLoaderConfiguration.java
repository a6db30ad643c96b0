/*
 * Fixed copy of a builder's settings for the image loader, plus two helpers built from the
 * downloader. The constructor reads the builder's fields once, so later changes to the builder do
 * not reach an existing configuration. Objects such as executors, caches and default options
 * remain the same instances the builder held.
 */
package imageloader;

import android.content.res.Resources;

import app.chat.events.ChatEventReceiver;
import app.chat.image.ImageChatHandler;
import app.coroutines.Logging;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import diskcache.DiskCache;

import imagecache.ImageCache;

import java.util.concurrent.ThreadPoolExecutor;

import matrix.ByteMatrix;

import storage.DiskCacheFactory;

public final class ImageLoaderConfiguration {

    public final Resources resources;
    public final int threadPoolSize;
    public final int threadPriority;
    public final QueueProcessingType queueProcessingType;
    public final ImageCache memoryCache;
    public final DiskCache diskCache;
    public final ByteMatrix downloader;
    public final DisplayImageOptions displayImageOptions;
    public final ThreadPoolExecutor taskExecutor;
    public final ThreadPoolExecutor taskExecutorForCachedImages;
    public final boolean allowCachedDisplay;
    public final boolean deferredDisplayEnabled;
    public final ImageChatHandler taskDispatcher;
    public final ChatEventReceiver imageDecoder;
    public final DiskCacheFactory diskCacheFactory;

    public ImageLoaderConfiguration(ImageLoaderConfigBuilder builder) {
        // These resources supply the loader with display metrics and placeholder drawables.
        this.resources = builder.context.getResources();
        this.taskExecutor = builder.taskExecutor;
        this.taskExecutorForCachedImages = builder.taskExecutorForCachedImages;
        // Taken as the builder holds them.
        this.threadPoolSize = builder.threadPoolSize;
        this.threadPriority = builder.threadPriority;
        this.queueProcessingType = builder.queueProcessingType;
        this.diskCache = builder.diskCacheFilenameGenerator;
        this.memoryCache = builder.memoryCacheFactory;
        this.displayImageOptions = builder.displayImageOptions;
        this.downloader = builder.downloader;
        this.diskCacheFactory = builder.diskCacheFactory;
        this.allowCachedDisplay = builder.allowCachedDisplay;
        this.deferredDisplayEnabled = builder.deferredDisplayEnabled;
        // Both helpers read the downloader field assigned above, so that assignment must come
        // first; a null downloader is passed on as is.
        this.taskDispatcher = new ImageChatHandler(this.downloader, 11);
        this.imageDecoder = new ChatEventReceiver(this.downloader);
        // Writes a static flag, so the most recently constructed configuration decides logging for
        // the whole process.
        Logging.loggingEnabled = builder.syncCache;
    }
}
