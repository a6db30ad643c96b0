package tasks;

import host.ActionRecordHost;

/**
 * The executors task listeners run on.
 */
public final class TaskRunners {
    public static final ActionRecordHost immediate = new ActionRecordHost();

    private TaskRunners() {
    }
}
