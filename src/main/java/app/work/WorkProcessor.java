package app.work;

/** Told that a work finished, and whether it must run again. */
public interface WorkProcessor {
    void onExecuted(Object workId, boolean needsReschedule);
}
