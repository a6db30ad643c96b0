/*
 * Collects the settings that ImageLoaderConfiguration copies when it is constructed; callers set
 * the public fields directly before passing the builder on. Executors, caches, downloader and
 * default options start as null and are carried over unchanged.
 */
package imageloader;

import android.app.Application;
import android.content.Context;

import app.chat2.UtsMessageHandler;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import diskcache.DiskCache;

import imagecache.ImageCache;

import java.util.concurrent.ThreadPoolExecutor;

import matrix.ByteMatrix;

import storage.DiskCacheFactory;

/**
 * Configuration builder for initialization of {@link ImageLoader}<br>
 *
 */
public final class ImageLoaderConfigBuilder {
    public final Context context;
    public ThreadPoolExecutor taskExecutor = null;
    public ThreadPoolExecutor taskExecutorForCachedImages = null;
    public boolean allowCachedDisplay = false;
    public boolean deferredDisplayEnabled = false;
    /**
     * Defaults are three threads and priority Thread.NORM_PRIORITY - 2, which is 5 - 2 = 3.
     */
    public int threadPoolSize = 3;
    public QueueProcessingType queueProcessingType;
    public static final QueueProcessingType DEFAULT_QUEUE_PROCESSING = QueueProcessingType.FIFO;
    public int threadPriority = Thread.NORM_PRIORITY - 2;
    public long diskCacheSize = 0;
    public int memoryCacheSize = 0;
    public ImageCache memoryCacheFactory = null;
    public DiskCache diskCacheFilenameGenerator = null;
    public UtsMessageHandler memoryCacheSizeLimitFactory = null;
    public ByteMatrix downloader = null;
    public DisplayImageOptions displayImageOptions = null;
    public DiskCacheFactory diskCacheFactory;
    /**
     * The configuration copies this flag into Logging.loggingEnabled.
     */
    public boolean syncCache = false;

    /**
     * Creates builder with default value of {@link ImageLoaderConfiguration} parameters
     *
     * @param application Application context
     */
    public ImageLoaderConfigBuilder(Application application) {
        queueProcessingType = DEFAULT_QUEUE_PROCESSING;
        // Keeps the application context rather than the Application passed in; the configuration
        // later reads resources from it.
        context = application.getApplicationContext();
    }
}
