package mainthread;

import android.os.Handler;

/** Runs work on a handler's thread. */
public final class HandlerDispatcher {
    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
    }
}
