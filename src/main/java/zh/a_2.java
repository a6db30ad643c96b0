package zh;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * A chat socket connection: its state (c, 1 connected), listener (a), sender (f), the queue of
 * received packets (k) and the thread that hands them on (l).
 */
public final class a_2 {
    public int c;
    public Object a;
    public b_2 f;
    public final LinkedBlockingQueue k = new LinkedBlockingQueue();
    public n4.a_2 l;
}
