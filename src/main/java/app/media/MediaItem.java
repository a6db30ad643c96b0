package app.media;

import android.net.Uri;

/**
 * A file of the device's media store that the file chooser lists.
 */
public final class MediaItem {

    public final Uri uri;
    public final String name;
    public final String mimeType;
    public final long size;

    public MediaItem(Uri uri, String name, String mimeType, long size) {
        this.uri = uri;
        this.name = name;
        this.mimeType = mimeType;
        this.size = size;
    }
}
