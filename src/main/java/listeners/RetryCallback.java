package listeners;

/** Told by the proactive chat's countdown: each tick, and when the wait is over and the chat is asked for again. */
public interface RetryCallback {
    void onCountdownTick(long millis);

    void onRetryRequested();
}
