package app.chat.image;

import io.reactivex.functions.Action;

// A task that does nothing.
public final class EmptyRunnable implements Action {
    /**
     * The argument is ignored; all instances behave the same.
     */
    public EmptyRunnable(int i) { }

    @Override public final void run() { }
}
