package io.grpc.okhttp;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** The client transport: streams wait until fewer than D run; the first failure is kept. */
public final class r_2 {
    /** The lock of the stream counts. */
    public final Object k = new Object();
    /** Runs the transport's work. */
    public Executor o;
    /** The reader of the incoming frames. */
    public Runnable t;
    /** How many streams may run at once. */
    public int D;
    public int active;
    public final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    public Throwable failure;

    /** Keeps the first failure. */
    public void q(Throwable error) {
        synchronized (k) {
            if (failure == null) {
                failure = error;
            }
        }
    }

    /** Starts waiting streams while the limit allows. */
    public void u() {
        synchronized (k) {
            while (!pending.isEmpty() && active < D) {
                active++;
                o.execute(pending.poll());
            }
        }
    }
}
