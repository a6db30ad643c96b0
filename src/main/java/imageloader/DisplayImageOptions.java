/*
 * Holds the per-request display settings the image loader reads: placeholders for the loading,
 * empty and failed cases, cache flags, decoding options, the displayer that draws a loaded bitmap,
 * and whether loading runs on the caller's thread. Fields are public and set directly. The copy
 * constructor lets a caller start from an existing set and change only a few fields.
 */
package imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import app.chat2.ChatMessageHandler;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import image.BitmapCallback;

// For loading Image
public final class DisplayImageOptions {

    /**
     * Resource ids use 0 for none. For the loading and empty-uri placeholders, the loader prefers
     * a nonzero id over the matching Drawable.
     */
    public int imageResOnLoading = 0;
    public int imageResOnEmptyUri = 0;
    public int imageResOnFail = 0;
    public Drawable imageOnLoading = null;
    public Drawable imageOnEmptyUri = null;
    public Drawable imageOnFail = null;
    public boolean cacheInMemory = false;  // stored in memory
    public boolean cacheOnDisk = false;
    public boolean resetViewBeforeLoading = false;
    public ImageScaleType imageScaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
    public BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
    public int delayBeforeLoading = 0;
    public boolean considerExifParams = false;
    public Object extraForDownloader = null;
    public BitmapCallback displayer = new ChatMessageHandler(9);
    public Handler handler = null;
    public boolean syncLoading = false;   // asynchronous by default

    public DisplayImageOptions() {
    }

    public DisplayImageOptions(DisplayImageOptions other) {
        this.imageResOnLoading = other.imageResOnLoading;
        this.imageResOnEmptyUri = other.imageResOnEmptyUri;
        this.imageResOnFail = other.imageResOnFail;
        this.imageOnLoading = other.imageOnLoading;
        this.imageOnEmptyUri = other.imageOnEmptyUri;
        this.imageOnFail = other.imageOnFail;
        this.cacheInMemory = other.cacheInMemory;
        this.cacheOnDisk = other.cacheOnDisk;
        this.resetViewBeforeLoading = other.resetViewBeforeLoading;
        this.imageScaleType = other.imageScaleType;
        // The BitmapFactory.Options object is shared with the source rather than copied, so
        // setBitmapConfig on either instance changes both.
        this.decodingOptions = other.decodingOptions;
        this.delayBeforeLoading = other.delayBeforeLoading;
        this.considerExifParams = other.considerExifParams;
        this.extraForDownloader = other.extraForDownloader;
        this.displayer = other.displayer;
        this.handler = other.handler;
        this.syncLoading = other.syncLoading;
    }

    /**
     * Throws IllegalArgumentException on null; otherwise sets the preferred bitmap config on the
     * decoding options used for this request.
     */
    public final void setBitmapConfig(Bitmap.Config bitmapConfig) {
        if (bitmapConfig == null) {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        } else {
            this.decodingOptions.inPreferredConfig = bitmapConfig;
        }
    }
}
