package app.billing;

import app.builder.ObjectBuilder;

/** The billing client's core: where its events are logged. */
public final class BillingClientCore {
    public final ObjectBuilder eventLogger;

    public BillingClientCore(ObjectBuilder eventLogger) {
        this.eventLogger = eventLogger;
    }
}
