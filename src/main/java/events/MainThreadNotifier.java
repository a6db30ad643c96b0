package events;

import android.os.Handler;

/**
 * Hands the work its broadcast receiver gets on to the thread of its handler.
 */
public final class MainThreadNotifier {
    public final Handler handler;
    /** What each broadcast starts, on the handler's thread. */
    public Runnable work;

    public MainThreadNotifier(Handler handler) {
        this.handler = handler;
    }
}
