package app.dispatch2;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * Polls the token service on its own looper: each message makes one request (TaskRunnable kind
 * 1), which retries or quits.
 */
public final class TokenFetchThread extends HandlerThread {
    public final Context context;
    public final String url;
    public final byte[] payload;
    public int retryCount;
    public Handler handler;
    public final Handler.Callback callback = this::handle;

    public TokenFetchThread(Context context, String url, byte[] payload) {
        super("token-fetch");
        this.context = context;
        this.url = url;
        this.payload = payload;
    }

    private boolean handle(Message message) {
        new TaskRunnable(payload, context, this, 1).run();
        return true;
    }
}
