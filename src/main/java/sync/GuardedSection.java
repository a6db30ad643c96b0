package sync;

/**
 * Work run while holding a store's guard.
 */
public interface GuardedSection<T> {
    T execute();
}
