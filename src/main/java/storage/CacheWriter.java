package storage;

import records.CacheEntry;

/**
 * Turns the bytes stored for a cache slot into its entry; the slot's index is the entry's id.
 */
public final class CacheWriter {
    public CacheEntry parseEntry(int index, byte[] data) {
        return new CacheEntry(new CacheEntry.Metadata(String.valueOf(index)), data);
    }
}
