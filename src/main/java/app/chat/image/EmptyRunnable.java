package app.chat.image;

import func.Task;

// A task that does nothing.
public final class EmptyRunnable implements Task {
    /**
     * The argument is ignored; all instances behave the same.
     */
    public EmptyRunnable(int i) { }

    @Override public final void run() { }
}
