// Stand-in for the crash reporter's background worker (crash reporting is not served): it runs each task at once, in order.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

public final class BackgroundWorker {
    /** Runs the callable now; its task, or a failed task when it throws. */
    public synchronized Task k(Callable callable) {
        try {
            return (Task) callable.call();
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** Runs the work now. */
    public synchronized void j(Runnable runnable) {
        runnable.run();
    }
}
