package metrics;

import java.util.concurrent.Executor;

/** The executor the in-app messages' metrics are recorded on. */
public final class SchedulerPair {
    public final Executor scheduler;

    public SchedulerPair(Executor scheduler) {
        this.scheduler = scheduler;
    }
}
