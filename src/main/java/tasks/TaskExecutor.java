package tasks;

/**
 * Runs a named task.
 */
public interface TaskExecutor {
    void runTask(Runnable task, String name);
}
