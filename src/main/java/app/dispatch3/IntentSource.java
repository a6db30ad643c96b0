package app.dispatch3;

/**
 * Hands out the next queued intent, or null when none is left.
 */
public interface IntentSource {
    QueuedIntent dequeue();
}
