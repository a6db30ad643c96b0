// Stand-in for the crash reporter's task await (crash reporting is not served): the task's result, waiting at most 4 seconds off the main thread.
package com.google.firebase.crashlytics.internal.common;

import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class x_2 {
    public static Object a(Task task) throws Exception {
        if (task.isComplete()) {
            if (task.isSuccessful()) {
                return task.getResult();
            }
            throw task.getException();
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new TimeoutException();
        }
        return Tasks.await(task, 4, TimeUnit.SECONDS);
    }
}
