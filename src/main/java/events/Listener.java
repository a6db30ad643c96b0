package events;

/**
 * Told when a run starts and of each event, with its time and name.
 */
public interface Listener {
    void onStart();

    void onEvent(long time, String name);
}
