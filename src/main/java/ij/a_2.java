package ij;

import java.util.Timer;
import java.util.TimerTask;

/** Pings a socket from a timer (h) running its task (i). */
public final class a_2 implements ai.b_2 {
    public final hj.a_2 connection;
    public Timer h;
    public TimerTask i;

    public a_2(hj.a_2 connection) {
        this.connection = connection;
    }

    /** Stops the running timer. */
    public synchronized void f() {
        if (h != null) {
            h.cancel();
            h = null;
        }
        i = null;
    }
}
