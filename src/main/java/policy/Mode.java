package policy;

/**
 * Where a fetch takes its answer from: the cache, the cache then the server (default), or only the
 * server.
 */
public enum Mode {
    CACHE,
    DEFAULT,
    REMOTE_ONLY
}
