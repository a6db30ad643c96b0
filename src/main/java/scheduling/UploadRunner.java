package scheduling;

/**
 * Uploads stored events; metricsCounter is the store that keeps the dropped-event counts.
 */
public final class UploadRunner {
    public final Object metricsCounter;

    public UploadRunner(Object metricsCounter) {
        this.metricsCounter = metricsCounter;
    }
}
