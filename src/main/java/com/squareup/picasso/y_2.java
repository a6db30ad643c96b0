/*
 * Pool of three threads over a priority queue; submit wraps each f_2 in the comparable x_2 so the
 * queue can order it.
 */
package com.squareup.picasso;

import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Thread pool executor that runs submitted requests in priority order.
 */
public final class y_2 extends ThreadPoolExecutor {
    @SuppressWarnings("unchecked")
    public y_2() {
        super(3, 3, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(),
                new com.bumptech.glide.load.engine.a_2(3));
    }

    /**
     * Core and maximum get the same count, so the pool stays fixed-size.
     */
    public final void a(int threadCount) {
        setCorePoolSize(threadCount);
        setMaximumPoolSize(threadCount);
    }

    @Override
    public final Future submit(Runnable runnable) {
        x_2 ftask = new x_2((f_2) runnable);
        this.execute(ftask);
        return ftask;
    }
}
