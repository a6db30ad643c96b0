package util;

import com.google.firebase.firestore.util.AsyncQueue$TimerId;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import queue.ScheduledTask;

/** A single worker thread that runs tasks now or after a delay. */
public final class TaskQueue {
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public volatile Thread thread;

    public final ScheduledTask enqueueAfterDelay(AsyncQueue$TimerId timerId, long delayMs, Runnable task) {
        ScheduledTask scheduled = new ScheduledTask(this, timerId, task);
        scheduled.scheduledFuture = executor.schedule(() -> {
            thread = Thread.currentThread();
            new firestore.tasks.TaskRunnable(scheduled, 6).run();
        }, delayMs, TimeUnit.MILLISECONDS);
        return scheduled;
    }

    /** Runs the task on the queue's thread. */
    public final void enqueue(Runnable task) {
        executor.execute(() -> {
            thread = Thread.currentThread();
            task.run();
        });
    }

    public final void verifyOnQueueThread() {
        if (thread != Thread.currentThread()) {
            throw new IllegalStateException("Not on the worker queue's thread");
        }
    }
}
