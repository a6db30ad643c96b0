/*
 * Maps each combination of model, data and resource class to a Glide LoadPath. Entries live in an
 * ArrayMap keyed by Glide's MultiClassKey, and registration synchronizes on the map itself.
 * Registering a null path stores a shared placeholder instead, so the map never holds a null
 * value.
 */
package app.model2;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

public final class LoaderRegistry {
    public static final LoadPath EMPTY_ENTRY;
    public final ArrayMap entries = new ArrayMap();
    public final AtomicReference reusableKey = new AtomicReference<>();

    // Placeholder path stored for class combinations registered without one.
    static {
        List emptyList = Collections.emptyList();
        com.bumptech.glide.load.resource.transcode.UnitTranscoder transcoder = new com.bumptech.glide.load.resource.transcode.UnitTranscoder();
        // The placeholder decodes Object to Object with an empty decoder list and a
        // UnitTranscoder.
        DecodePath decodePath = new DecodePath(Object.class, Object.class, Object.class, emptyList, transcoder, null);
        List decodePaths = Collections.singletonList(decodePath);
        EMPTY_ENTRY = new LoadPath(Object.class, Object.class, Object.class, decodePaths, null);
    }

    public final void register(Class modelClass, Class dataClass, Class resourceClass, LoadPath e) {
        synchronized (this.entries) {
            // MultiClassKey equality covers all three classes, so registering the same triple
            // again replaces the earlier path.
            this.entries.put(new MultiClassKey(modelClass, dataClass, resourceClass), e == null ? EMPTY_ENTRY : e);
        }
    }
}
