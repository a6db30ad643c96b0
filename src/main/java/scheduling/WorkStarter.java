package scheduling;

/**
 * Starts again, after a restart, the uploads of every destination with stored events.
 */
public final class WorkStarter {
    public final Object eventStore;
    public final Object scheduler;

    public WorkStarter(Object eventStore, Object scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }
}
