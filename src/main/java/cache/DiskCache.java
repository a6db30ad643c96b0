package cache;

/** A disk cache; its editors are detached under its lock. */
public final class DiskCache {
}
