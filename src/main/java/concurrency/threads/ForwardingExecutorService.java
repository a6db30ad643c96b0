/*
 * Implements ExecutorService by passing every call, and toString, straight to the
 * ThreadPoolExecutor given at construction. No work happens in this class. Shutdown, termination
 * and task results all come from the delegate pool, so several wrappers around one pool share its
 * state.
 */
package concurrency.threads;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ForwardingExecutorService implements ExecutorService {
    /**
     * Ten seconds expressed in milliseconds, that is 10000.
     */
    public static final long KEEP_ALIVE_MILLIS = TimeUnit.SECONDS.toMillis(10);
    public final ExecutorService delegate;
    /**
     * Static, so one value is shared by every instance. Volatile makes a write visible to other
     * threads without locking.
     */
    public static volatile int THREAD_COUNT = 0;

    /**
     * Only a ThreadPoolExecutor is accepted, although the field is typed as the wider
     * ExecutorService.
     */
    public ForwardingExecutorService(ThreadPoolExecutor delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean awaitTermination(long arg0, TimeUnit arg1)
            throws InterruptedException {
        // Blocks until the pool has terminated after shutdown, or until the timeout expires.
        // Returns false if the timeout comes first.
        return delegate.awaitTermination(arg0, arg1);
    }

    @Override
    public void execute(Runnable arg0) {
        delegate.execute(arg0);
    }

    @Override
    public List invokeAll(Collection arg0) throws InterruptedException {
        return delegate.invokeAll(arg0);
    }

    @Override
    public List invokeAll(Collection arg0, long arg1, TimeUnit arg2)
            throws InterruptedException {
        return delegate.invokeAll(arg0, arg1, arg2);
    }

    @Override
    public Object invokeAny(Collection arg0) throws InterruptedException,
            ExecutionException {
        return delegate.invokeAny(arg0);
    }

    @Override
    public Object invokeAny(Collection arg0, long arg1, TimeUnit arg2)
            throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.invokeAny(arg0, arg1, arg2);
    }

    @Override
    public boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public void shutdown() {
        // The pool stops taking new tasks, but tasks already queued still run.
        delegate.shutdown();
    }

    @Override
    public List shutdownNow() {
        // The returned list holds the queued tasks that never started.
        return delegate.shutdownNow();
    }

    @Override
    public Future submit(Runnable arg0) {
        return delegate.submit(arg0);
    }

    @Override
    public Future submit(Runnable arg0, Object arg1) {
        return delegate.submit(arg0, arg1);
    }

    @Override
    public Future submit(Callable arg0) {
        return delegate.submit(arg0);
    }

    @Override
    public String toString() {
        // The pool's string, which for ThreadPoolExecutor includes its run state and its pool,
        // active, queued and completed counts.
        return delegate.toString();
    }
}
