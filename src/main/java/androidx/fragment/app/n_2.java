package androidx.fragment.app;

/** Runs what follows a finished fragment transition. */
public final class n_2 {
    public final Runnable onTransitionEnd;

    public n_2(Runnable onTransitionEnd) {
        this.onTransitionEnd = onTransitionEnd;
    }

    public void a() {
        onTransitionEnd.run();
    }
}
