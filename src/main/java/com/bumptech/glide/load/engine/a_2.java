package com.bumptech.glide.load.engine;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factory of the image loaders' executors. Kind 3 (picasso's y_2) makes threads that run at
 * background priority.
 */
public final class a_2 implements ThreadFactory {
    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        });
    }
}
