package tasks;

/**
 * A piece of work handed to a task executor.
 */
public interface TaskCallback {
    void run();
}
