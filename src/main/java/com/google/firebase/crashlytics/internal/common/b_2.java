/*
 * Runnable whose `run` picks the work method by `mode`. Mode 0 lowers the thread to background
 * priority and calls `doWorkWithPriority`, letting any exception escape. Any other mode calls
 * `doWorkQuietly` and discards every throwable.
 */
package com.google.firebase.crashlytics.internal.common;

import android.os.Process;

public abstract class b_2 implements Runnable {
    public final int mode;

    public abstract void doWorkQuietly();

    public abstract void doWorkWithPriority();

    public b_2(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Priority 10 is Android's THREAD_PRIORITY_BACKGROUND. It stays in effect on this
                // thread after the work returns.
                Process.setThreadPriority(10);
                doWorkWithPriority();
                return;
            default:
                // any failure of the work is swallowed in this mode
                try {
                    doWorkQuietly();
                } catch (Throwable ignored) {
                }
                return;
        }
    }
}
