/*
 * Maps each ImageDownloader.Scheme ordinal to a small int for switch use: HTTP to 1, HTTPS to 2,
 * and any other scheme to 0.
 */
package imageloader;

import com.nostra13.universalimageloader.core.download.ImageDownloader;

// HTTPS and HTTP Scheme
public abstract  class ImageSchemeMapping {
    public static final int[] $SwitchMap$com$zoho$universalimageloader$core$download$ImageDownloader$Scheme = new int[ImageDownloader.Scheme.values().length];

    static {
        // Each store catches its own NoSuchFieldError, so a missing enum constant leaves only its
        // slot at 0.
        try {
            $SwitchMap$com$zoho$universalimageloader$core$download$ImageDownloader$Scheme[ImageDownloader.Scheme.HTTP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$zoho$universalimageloader$core$download$ImageDownloader$Scheme[ImageDownloader.Scheme.HTTPS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }

    public ImageSchemeMapping() {
    }
}
