package sync;

/** An operation that completes once, with or without success. */
public final class PendingOperation {
    public Boolean result;

    public final synchronized void complete(boolean success) {
        if (result == null) {
            result = success;
        }
    }
}
