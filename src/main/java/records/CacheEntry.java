package records;

/**
 * A stored entry of the cache: its metadata (the id it is kept under) and its bytes.
 */
public final class CacheEntry {
    public static final class Metadata {
        public final String id;

        public Metadata(String id) {
            this.id = id;
        }
    }

    public final Metadata metadata;
    public final byte[] data;

    public CacheEntry(Metadata metadata, byte[] data) {
        this.metadata = metadata;
        this.data = data;
    }
}
