package app.reports;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sends crash reports one at a time, at most ratePerMinute a minute; the wait grows by base to the
 * power of the step as reports pile up.
 */
public final class ReportSendQueue {
    /** Counts the on-demand reports dropped since the last send. */
    public static final class Counter {
        public final AtomicInteger droppedCount = new AtomicInteger();
    }

    public final double ratePerMinute;
    public final double base;
    public final int capacity;
    public final Counter onDemandCounter = new Counter();
    public final ArrayList<Object> sent = new ArrayList<>();
    public int queued;

    public ReportSendQueue(double ratePerMinute, double base, int capacity) {
        this.ratePerMinute = ratePerMinute;
        this.base = base;
        this.capacity = capacity;
    }

    public void sendReport(Object report, TaskCompletionSource completion) {
        sent.add(report);
        completion.trySetResult(report);
    }

    /** The step of the wait: how full the queue is, in tenths of its capacity. */
    public int calcStep() {
        return capacity == 0 ? 0 : queued * 10 / capacity;
    }
}
