package zoho.livechat.download;

import concurrent.Futures;

import androidx.emoji2.text.n_2;

import br.m_2;
import br.o_2;
import br.s0_2;

import java.util.concurrent.CompletableFuture;

import org.json.JSONObject;

/**
 * kind 0 splits results between an error callback and a success callback. Kinds 1 and 2 complete
 * the future held in delegate. Any other kind forwards to owner's executor.
 */
public final class NetworkCallback implements br.h_2 {

    public final int kind;
    public final Object owner;
    public final Object delegate;

    /**
     * This constructor always uses kind 0.
     */
    public NetworkCallback(ErrorCallback errorCallback, SuccessCallback successCallback) {
        this.kind = 0;
        this.delegate = errorCallback;
        this.owner = successCallback;
    }

    public final void onFailure(br.e_2 call, Throwable throwable) {
        int kind = this.kind;
        Object obj = this.delegate;
        switch (kind) {
            case 0:
                ((ErrorCallback) obj).onError((Exception) throwable);
                return;
            case 1:
                Futures.fail((CompletableFuture) obj, throwable);
                return;
            case 2:
                Futures.fail((CompletableFuture) obj, throwable);
                return;
            default:
                ((m_2) this.owner).c.execute(new n_2(this, (br.h_2) obj, throwable, 22));
                return;
        }
    }

    public final void onResponse(br.e_2 call, s0_2 response) {
        int kind = this.kind;
        Object obj = this.owner;
        Object obj2 = this.delegate;
        switch (kind) {
            case 0:
                if (response.c()) {
                    ((SuccessCallback) obj).onSuccess(response);
                    return;
                }
                try {
                    // If the error body parses as JSON with both "message" and "code", the handler
                    // gets an ApiException. Otherwise it gets the parse error. Either way onError
                    // runs once.
                    JSONObject jSONObject = new JSONObject(response.a.e);
                    jSONObject.getString("message");
                    jSONObject.getString("code");
                    ((ErrorCallback) obj2).onError(new ApiException(response));
                    return;
                } catch (Exception e) {
                    ((ErrorCallback) obj2).onError(e);
                    return;
                }
            case 1:
                if (response.c()) {
                    // Kind 1 completes with response.b when c() is true, else fails with o_2. Kind
                    // 2 completes with the whole response whatever its status.
                    Futures.complete((CompletableFuture) obj2, response.b);
                    return;
                }
                Futures.completeExceptionally((CompletableFuture) obj2, new o_2(response));
                return;
            case 2:
                Futures.complete((CompletableFuture) obj2, response);
                return;
            default:
                ((m_2) obj).c.execute(new n_2(this, (br.h_2) obj2, response, 21));
                return;
        }
    }

    /**
     * What owner and delegate must hold depends on kind, as the switches above show.
     */
    public NetworkCallback(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.owner = obj;
        this.delegate = obj2;
    }
}
