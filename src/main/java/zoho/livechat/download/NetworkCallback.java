/*
 * Adapts a Retrofit Callback to several kinds of consumer chosen by an integer kind, with two
 * Object fields whose roles change with that kind. The two-callback constructor fixes kind 0,
 * storing the error callback in delegate and the success callback in owner. The three-argument
 * constructor takes any kind and stores owner and delegate as given. Both callbacks cast the
 * fields only when a result arrives, so objects that do not fit the kind fail with
 * ClassCastException at that point.
 */
package zoho.livechat.download;

import concurrent.Futures;

import androidx.emoji2.text.n_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * kind 0 splits results between an error callback and a success callback. Kinds 1 and 2 complete
 * the future held in delegate. Any other kind hands the result to the delegate callback on the executor in owner.
 */
public final class NetworkCallback implements Callback {

    public final int kind;
    public final Object owner;
    public final Object delegate;

    public NetworkCallback(ErrorCallback errorCallback, SuccessCallback successCallback) {
        this.kind = 0;
        this.delegate = errorCallback;
        this.owner = successCallback;
    }

    public final void onFailure(Call call, Throwable throwable) {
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
                ((Executor) this.owner).execute(new n_2(call, (Callback) obj, throwable, 22));
                return;
        }
    }

    public final void onResponse(Call call, Response response) {
        int kind = this.kind;
        Object obj = this.owner;
        Object obj2 = this.delegate;
        switch (kind) {
            case 0:
                // A non-successful response goes to the error callback. If its error body parses
                // as JSON with string fields message and code, the callback gets an ApiException
                // wrapping the response. If the body is missing, is not JSON or lacks either
                // field, it gets that parsing exception instead; a body holding only a message
                // makes getString throw JSONException, and that is what onError receives.
                if (response.isSuccessful()) {
                    ((SuccessCallback) obj).onSuccess(response);
                    return;
                }
                try {
                    JSONObject jSONObject = new JSONObject(response.errorBody().string());
                    jSONObject.getString("message");
                    jSONObject.getString("code");
                    ((ErrorCallback) obj2).onError(new ApiException(response));
                    return;
                } catch (Exception e) {
                    ((ErrorCallback) obj2).onError(e);
                    return;
                }
            case 1:
                if (response.isSuccessful()) {
                    // Kind 1 completes with the body when the response is successful, else fails with an HttpException. Kind
                    // 2 completes with the whole response whatever its status.
                    Futures.complete((CompletableFuture) obj2, response.body());
                    return;
                }
                Futures.completeExceptionally((CompletableFuture) obj2, new HttpException(response));
                return;
            case 2:
                Futures.complete((CompletableFuture) obj2, response);
                return;
            default:
                ((Executor) obj).execute(new n_2(call, (Callback) obj2, response, 21));
                return;
        }
    }

    /**
     * Used for kinds other than 0. For kinds 1 and 2, delegate must be a CompletableFuture; for
     * other kinds, owner must be an Executor and delegate a Callback.
     */
    public NetworkCallback(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.owner = obj;
        this.delegate = obj2;
    }
}
