package auth;

import android.os.Handler;

import com.google.android.gms.common.logging.Logger;

/**
 * Refreshes a token on a timer; after a failed refresh the delay (in seconds) backs off.
 */
public final class TokenRefresher {
    public static final Logger logger = new Logger("TokenRefresher", "");

    public volatile long delaySeconds;
    public volatile long refreshAtMillis;
    public final Handler handler;
    public final Runnable refreshRunnable;

    public TokenRefresher(Handler handler, Runnable refreshRunnable) {
        this.handler = handler;
        this.refreshRunnable = refreshRunnable;
    }
}
