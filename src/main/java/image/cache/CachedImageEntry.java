package image.cache;

import app.swipe.ActionTimer;

public final class CachedImageEntry {
    public final String localImagePath;
    public String originalImagePath;
    public final String type;
    public final String displayName;
    public final String extension;
    public final String url;
    public String mimeType;
    public long lastAccessed;
    public final ActionTimer config;

    public CachedImageEntry(String url, String localImagePath, String type, String displayName, String extension, ActionTimer config) {
        this.url = url;
        this.localImagePath = localImagePath;
        this.type = type;
        this.displayName = displayName;
        this.extension = extension;
        // Only these three fields and lastAccessed are mutable. They start as null or zero and can
        // be set after construction.
        this.originalImagePath = null;
        this.mimeType = null;
        this.lastAccessed = 0;
        this.config = config;
    }
}
