package n4;

import java.util.Hashtable;

/**
 * Hands the packets a socket received to its listener, one at a time, until stopped (c). Kind 2
 * reads a chat socket (zh.a_2), kind 6 a messenger socket (hj.a_2).
 */
public final class a_2 extends Thread {
    public final Object a;
    public final int b;
    public volatile boolean stopped;

    public a_2(Object connection, int kind) {
        this.a = connection;
        this.b = kind;
    }

    public void c() {
        stopped = true;
    }

    @Override
    public void run() {
        try {
            while (!stopped) {
                if (b == 2) {
                    zh.a_2 connection = (zh.a_2) a;
                    ((le.g_2) connection.a).p((Hashtable) connection.k.take());
                } else {
                    ((hj.a_2) a).i.take();
                }
            }
        } catch (InterruptedException e) {
            // stopped
        }
    }
}
