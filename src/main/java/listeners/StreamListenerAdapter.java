package listeners;

/** Hands the events of a stream to its owner. */
public final class StreamListenerAdapter {
    public final Object stream;

    public StreamListenerAdapter(Object stream) {
        this.stream = stream;
    }
}
