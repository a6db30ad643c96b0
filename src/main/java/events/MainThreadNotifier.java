package events;

import android.os.Handler;

/**
 * Hands the work its broadcast receiver gets on to the thread of its handler.
 */
public final class MainThreadNotifier {
    public final Handler handler;

    public MainThreadNotifier(Handler handler) {
        this.handler = handler;
    }
}
