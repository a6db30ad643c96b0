package io.grpc.internal;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Thread factories of named daemon threads. */
public final class p1_2 {
    private p1_2() {
    }

    /** Threads named by the format with a running number, e.g. "pool-%d". */
    public static ThreadFactory d(String nameFormat) {
        AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, String.format(nameFormat, count.getAndIncrement()));
            thread.setDaemon(true);
            return thread;
        };
    }
}
