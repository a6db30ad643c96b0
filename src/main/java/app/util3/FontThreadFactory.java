/*
 * Makes threads named fonts-androidx that set Android priority 10 on themselves when started,
 * through PriorityThread.
 */
package app.util3;

import java.util.concurrent.ThreadFactory;

public final class FontThreadFactory implements ThreadFactory {
    public final String threadName = "fonts-androidx";
    public final int priority = 10;

    @Override
    public final Thread newThread(Runnable runnable) {
        return new PriorityThread(runnable, this.threadName, this.priority);
    }
}
