/*
 * Makes threads through a delegate ThreadFactory. It wraps each runnable together with this
 * factory and names every thread "glide-<prefix>-thread-<n>", where n counts from 0 within each
 * factory instance.
 */
package concurrency.threads;

import androidx.appcompat.widget.j_2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import tracking.Analytics;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final boolean daemon;
    public final ThrowableHandler exceptionHandler;
    public final String namePrefix;
    public final AtomicInteger threadCount;

    public NamedThreadFactory(com.bumptech.glide.load.engine.a_2 factory, String namePrefix, boolean daemon) {
        // The handler is the single static default from ThrowableHandler, so every factory shares
        // one instance.
        Analytics analytics = ThrowableHandler.defaultHandler;
        // An AtomicInteger is used so that concurrent newThread calls still get distinct numbers.
        this.threadCount = new AtomicInteger();
        this.delegate = factory;
        this.namePrefix = namePrefix;
        this.exceptionHandler = analytics;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.delegate.newThread(new j_2(21, this, runnable));
        // With prefix "source", the first two threads are "glide-source-thread-0" and
        // "glide-source-thread-1".
        newThread.setName("glide-" + this.namePrefix + "-thread-" + this.threadCount.getAndIncrement());
        return newThread;
    }
}
