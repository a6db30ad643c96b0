// Stand-in for the crash reporter's uncaught-exception task (crash reporting is not served): it records the exception with its controller.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

public final class h_2 implements Callable {
    private final k_2 controller;
    private final Throwable throwable;

    public h_2(k_2 controller, long timestamp, Throwable throwable, Thread thread, Object settings) {
        this.controller = controller;
        this.throwable = throwable;
    }

    @Override
    public Object call() {
        synchronized (controller) {
            controller.fatalExceptions.add(throwable);
        }
        return Tasks.forResult(null);
    }
}
