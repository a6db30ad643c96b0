package app.imagerequest;

import java.util.HashSet;

import app.imagefetch.ImageFetcher;

/** One image request of an in-app message, kept under its screen's tag once tracked. */
public final class ImageRequestCreator {
    public final ImageFetcher fetcher;
    public final Object requestBuilder;
    public String tag;
    public Object callback;

    public ImageRequestCreator(ImageFetcher fetcher, Object requestBuilder) {
        this.fetcher = fetcher;
        this.requestBuilder = requestBuilder;
    }

    /** Keeps the request's callback under the tag (once both are set). */
    public void trackRequest() {
        if (tag != null && callback != null) {
            fetcher.requestsByTag.computeIfAbsent(tag, key -> new HashSet<>()).add(callback);
        }
    }
}
