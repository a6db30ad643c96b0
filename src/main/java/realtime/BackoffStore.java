package realtime;

import java.util.Date;

/** Keeps the realtime connection's backoff. */
public final class BackoffStore {
    public static final Date noBackoffTime = new Date(-1L);
    private BackoffMetadata metadata = new BackoffMetadata(0, noBackoffTime);

    public synchronized BackoffMetadata getBackoffMetadata() {
        return metadata;
    }

    public synchronized void setBackoffMetadata(int numFailedStreams, Date backoffEndTime) {
        metadata = new BackoffMetadata(numFailedStreams, backoffEndTime);
    }
}
