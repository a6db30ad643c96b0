package realtime;

import java.util.Date;

/** How many failed attempts there were, and until when none is made. */
public final class BackoffMetadata {
    public final int numFailedStreams;
    public final Date backoffEndTime;

    public BackoffMetadata(int numFailedStreams, Date backoffEndTime) {
        this.numFailedStreams = numFailedStreams;
        this.backoffEndTime = backoffEndTime;
    }
}
