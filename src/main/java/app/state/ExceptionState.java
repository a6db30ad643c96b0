package app.state;

import checks.NullChecks;

/**
 * As an ErrorState, StateObserver rethrows its BeaconException cause too.
 */
public final class ExceptionState extends ErrorState {
    public ExceptionState(Throwable th) {
        super(th);
        NullChecks.checkNotNullParameter(th, "error");
    }
}
