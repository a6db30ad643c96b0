package app.imagefetch;

import com.bumptech.glide.RequestManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/** Loads in-app message images through Glide; keeps the requests of each screen (tag). */
public final class ImageFetcher {
    public final RequestManager requestManager;
    public final HashMap<String, Set<Object>> requestsByTag = new HashMap<>();

    public ImageFetcher(RequestManager requestManager) {
        this.requestManager = requestManager;
    }
}
