package hj;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * A messenger socket connection: its state (c, 1 connected), listener (a), sender (f), the queue
 * of received packets (i), the thread that hands them on (j) and its pinger (k).
 */
public final class a_2 {
    public int c;
    public b_2 a;
    public c_2 f;
    public final LinkedBlockingQueue i = new LinkedBlockingQueue();
    public n4.a_2 j;
    public ai.b_2 k;
}
