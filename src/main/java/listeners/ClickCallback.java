package listeners;

/** Told by the queue's countdown: each tick of the expected wait, and when it is over. */
public interface ClickCallback {
    void onQueueTick(long millis);

    void onQueueCalculating();
}
