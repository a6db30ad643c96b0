package queue;

import java.util.concurrent.ScheduledFuture;

/** A task waiting on a TaskQueue; cancel stops it if it has not run yet. */
public final class ScheduledTask {
    public final Object queue;
    public final Object timerId;
    public final Object task;
    public volatile ScheduledFuture<?> scheduledFuture;

    public ScheduledTask(Object queue, Object timerId, Object task) {
        this.queue = queue;
        this.timerId = timerId;
        this.task = task;
    }

    public final void markDone() {
        scheduledFuture = null;
    }

    public final void cancel() {
        ScheduledFuture<?> future = scheduledFuture;
        if (future != null) {
            future.cancel(false);
            markDone();
        }
    }
}
