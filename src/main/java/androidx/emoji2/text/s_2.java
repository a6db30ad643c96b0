package androidx.emoji2.text;

import com.bumptech.glide.manager.t_2;

/**
 * A task that completes once, with a result or an exception, and tells its completion listeners
 * (kept in f, a t_2 queue). The same fields serve the local store's garbage collection scheduler
 * (f local store, h collector, d started, g pending run, e worker queue).
 */
public final class s_2 {
    public Object e = new Object();
    public boolean d;
    public Object g;
    public Exception exception;
    public Object f = new t_2();
    public Object h;
    public final int kind;

    public s_2(int kind) {
        this.kind = kind;
    }

    /** True once completed with a result. */
    public final boolean n() {
        synchronized (e) {
            return d && exception == null;
        }
    }

    public final Object i() {
        synchronized (e) {
            if (exception != null) {
                throw new IllegalStateException(exception);
            }
            return g;
        }
    }

    public final Exception g() {
        synchronized (e) {
            return exception;
        }
    }

    /** Completes with the exception and tells the listeners. */
    public final void q(Exception error) {
        synchronized (e) {
            if (d) {
                throw new IllegalStateException("Task is already complete");
            }
            d = true;
            exception = error;
        }
        ((t_2) f).g0(this);
    }

    /** Adds a completion listener; one added after completion runs at once. */
    public final s_2 c(tasks.TaskCompleteListener listener) {
        ((t_2) f).b0(new tasks.ListenerCall(null, listener));
        r();
        return this;
    }

    /** Runs the listeners now if the task is already complete. */
    public final void r() {
        synchronized (e) {
            if (!d) {
                return;
            }
        }
        ((t_2) f).g0(this);
    }
}
