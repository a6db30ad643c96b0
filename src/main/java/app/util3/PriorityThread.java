/*
 * Thread that applies its Android priority from inside run, so the setting affects this thread,
 * and then runs the task.
 */
package app.util3;

public final class PriorityThread extends Thread {
    public final int priority;

    public PriorityThread(Runnable runnable, String name, int priority) {
        super(runnable, name);
        this.priority = priority;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(priority);
        super.run();
    }
}
