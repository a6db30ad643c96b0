package remote;

/** Work a stream schedules on its queue; kind 1 is the health check of an open stream. */
public final class StreamCallback implements Runnable {
    public final StreamBase stream;
    public final int kind;

    public StreamCallback(StreamBase stream, int kind) {
        this.stream = stream;
        this.kind = kind;
    }

    @Override
    public final void run() {
        stream.healthCheckTask = null;
    }
}
