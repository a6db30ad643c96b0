package runners;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Kind 0 runs tasks on the main thread, any other kind on background threads.
 */
public final class ThreadRunner implements Executor {
    public final int kind;
    private Handler handler;
    private ExecutorService pool;

    public ThreadRunner(int kind) {
        this.kind = kind;
    }

    @Override
    public synchronized void execute(Runnable command) {
        if (kind == 0) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.post(command);
        } else {
            if (pool == null) {
                pool = Executors.newCachedThreadPool();
            }
            pool.execute(command);
        }
    }
}
