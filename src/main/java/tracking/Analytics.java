package tracking;

import android.util.Log;

import concurrency.threads.ThrowableHandler;

/**
 * What a pool thread does with a throwable that its task did not catch, by kind; kind 10 (the one
 * every NamedThreadFactory shares) logs it.
 */
public final class Analytics implements ThrowableHandler {
    public final int kind;

    public Analytics(int kind) {
        this.kind = kind;
    }

    @Override
    public void handle(Throwable th) {
        if (th != null) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", th);
        }
    }
}
