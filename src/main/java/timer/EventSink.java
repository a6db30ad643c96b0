package timer;

/**
 * Told when a timer runs out.
 */
public interface EventSink {
    void onFinish();
}
