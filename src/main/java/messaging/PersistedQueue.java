package messaging;

import java.util.ArrayDeque;

/** A queue of strings kept in shared preferences under queueKey, items joined by separator. */
public final class PersistedQueue {
    public final ArrayDeque<String> items = new ArrayDeque<>();
    public final Object preferences;
    public final Object queueKey;
    public final Object separator;

    public PersistedQueue(Object preferences, Object queueKey, Object separator) {
        this.preferences = preferences;
        this.queueKey = queueKey;
        this.separator = separator;
    }
}
