// Stand-in for Firebase Analytics' own executor (not served): one worker thread, idle after 30 time units.
package cb;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class a_2 extends ThreadPoolExecutor {
    public a_2(TimeUnit unit, BlockingQueue<Runnable> queue) {
        super(0, 1, 30, unit, queue);
    }
}
