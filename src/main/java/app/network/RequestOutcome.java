package app.network;

/** The outcome of a network request: its result or its error, and whether more is to come. */
public final class RequestOutcome {
    public final Object result;
    public final Object error;
    public final boolean intermediate;

    public RequestOutcome(Object result, Object error, boolean intermediate) {
        this.result = result;
        this.error = error;
        this.intermediate = intermediate;
    }
}
