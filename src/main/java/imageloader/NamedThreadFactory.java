package imageloader;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import text.StringUtils;

public final class NamedThreadFactory implements ThreadFactory {
    
    // Loaders created by one thread factory will be associated with the same group
    public final ThreadGroup group;
    public final String namePrefix; // Prefix to name of new thread
    
    public final int priority;
    
    // Counts the thread factories created
    public static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
    
    // Counts the threads created by this factory
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    
    public NamedThreadFactory(int threadPriority, String threadName) {
        priority = threadPriority;
        group = Thread.currentThread().getThreadGroup();
        // A factory built with name "x" when the counter stands at 2 gets prefix "x2-thread-". Its
        // threads are then named "x2-thread-1", "x2-thread-2", and so on.
        namePrefix = StringUtils.newBuilder(threadName).append(POOL_NUMBER.getAndIncrement()).append("-thread-").toString();
    }
    
    // Creates a new Thread with same ThreadGroup and with priority passed
    @Override
    public final Thread newThread(Runnable runnable) {
        // A stack size of 0 leaves the platform default.
        Thread thread = new Thread(group, runnable, namePrefix + threadNumber.getAndIncrement(), 0L);
        // A new thread inherits daemon status from its creator, so this forces every pool thread
        // to be non-daemon.
        if (thread.isDaemon()) thread.setDaemon(false);
        // Throws IllegalArgumentException outside 1 to 10. A value above the group maximum is
        // lowered to it.
        thread.setPriority(priority);
        return thread;
    }
    
}
