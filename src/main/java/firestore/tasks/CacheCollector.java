package firestore.tasks;

import java.util.concurrent.TimeUnit;

/** Removes cached documents no query needs any more, every five minutes. */
public final class CacheCollector {
    public static final long COLLECTION_INTERVAL_MS = TimeUnit.MINUTES.toMillis(5);
}
