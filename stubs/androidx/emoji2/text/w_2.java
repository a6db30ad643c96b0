// Stand-in for Firebase Remote Config's settings and their builder (firebase-config not served): the minimum fetch interval.
package androidx.emoji2.text;

public final class w_2 {
    public long minimumFetchIntervalInSeconds = 43200L;
    public final long fetchTimeoutInSeconds;

    /** A builder; the argument is the fetch timeout in seconds. */
    public w_2(int fetchTimeoutInSeconds) {
        this.fetchTimeoutInSeconds = fetchTimeoutInSeconds;
    }

    /** The settings the builder holds. */
    public w_2(w_2 builder) {
        this.fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    /** Sets the minimum fetch interval in seconds. */
    public w_2 a(long seconds) {
        this.minimumFetchIntervalInSeconds = seconds;
        return this;
    }
}
