package cacheeditor;

/** Edits one cache entry until detached. */
public final class CacheEditor {
    public boolean detached;

    public void detach() {
        detached = true;
    }
}
