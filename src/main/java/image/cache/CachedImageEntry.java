package image.cache;

import app.swipe.ActionTimer;

/**
 * A client action that a card's button started: the message key it belongs to, the card's title,
 * the action's name, label and type, the timer that waits on its result, when it started, and
 * the status and message its result gave.
 */
public final class CachedImageEntry {
    public final String key;
    public String message;
    public final String title;
    public final String path;
    public final String url;
    public String status;
    public long lastAccessed;
    public final String type;
    public final ActionTimer config;

    public CachedImageEntry(String key, String title, String path, String url, String type, ActionTimer config) {
        this.key = key;
        this.title = title;
        this.path = path;
        this.url = url;
        this.type = type;
        // Only these three fields and lastAccessed are mutable. They start as null or zero and can
        // be set after construction.
        this.message = null;
        this.status = null;
        this.lastAccessed = 0;
        this.config = config;
    }
}
