package uh;

import java.util.TimerTask;

/** The pinger's timer task: sends a ping frame while the socket is connected. */
public final class b_2 extends TimerTask {
    public final ij.a_2 pinger;

    public b_2(ij.a_2 pinger) {
        this.pinger = pinger;
    }

    @Override
    public void run() {
        hj.a_2 connection = pinger.connection;
        if (connection.c == 1 && connection.f != null) {
            try {
                connection.f.n("-");
            } catch (gj.a_2 e) {
                cancel();
            }
        }
    }
}
