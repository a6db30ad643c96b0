package reviewtasks;

import tasks.TaskSource;

/** A request to the review service; kind 3 asks for a review flow. */
public final class ServiceTask implements Runnable {
    public final Object client;
    public final TaskSource source;
    public final TaskSource resultSource;
    public final int kind;

    public ServiceTask(Object client, TaskSource source, TaskSource resultSource, int kind) {
        this.client = client;
        this.source = source;
        this.resultSource = resultSource;
        this.kind = kind;
    }

    @Override
    public final void run() {
        resultSource.setException(new ReviewError(-1, 1));
    }
}
