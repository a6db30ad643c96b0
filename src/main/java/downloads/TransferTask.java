package downloads;

/**
 * A running transfer: it may be paused or cancelled, unless it is forced to complete.
 */
public class TransferTask {
    public boolean forceComplete;
    public volatile boolean paused;
    public volatile boolean cancelled;

    public boolean isPaused() {
        return paused;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
