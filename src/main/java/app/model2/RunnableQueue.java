/*
 * Collects Runnables into a list in insertion order, with add synchronized on the instance;
 * nothing here removes or runs them.
 */
package app.model2;

import java.util.ArrayList;

public final class RunnableQueue {
    public final ArrayList runnables;

    public RunnableQueue(int mode) {
        if (mode != 1) {
            runnables = new ArrayList<>();
            return;
        }
        runnables = new ArrayList<>();
    }

    public final synchronized void add(Runnable runnable) {
        runnables.add(runnable);
    }
}
