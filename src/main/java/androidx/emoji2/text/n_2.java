package androidx.emoji2.text;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a call's result to its callback on the executor it was posted to: kind 21 an answer,
 * kind 22 a failure.
 */
public final class n_2 implements Runnable {

    public final Call call;
    public final Callback callback;
    public final Object result;
    public final int kind;

    public n_2(Call call, Callback callback, Object result, int kind) {
        this.call = call;
        this.callback = callback;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 21) {
            callback.onResponse(call, (Response) result);
        } else {
            callback.onFailure(call, (Throwable) result);
        }
    }
}
