package concurrent;

/** A job that can be cancelled. */
public interface CancellableJob {
    void cancel();
}
