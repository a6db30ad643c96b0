package callback;

import android.util.Log;

import app.subscription.SaveSubscriptionToDb;
import billing.model.RetrofitGeneralResponse;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stores the subscription the backend answers for a sent order, so premium follows it.
 */
public final class OrderDetailsCallback implements Callback<RetrofitGeneralResponse> {
    @Override
    public void onResponse(Call<RetrofitGeneralResponse> call, Response<RetrofitGeneralResponse> response) {
        RetrofitGeneralResponse body = response.body();
        if (!response.isSuccessful() || body == null) {
            Log.e("SubsRepo", "sendUserOrderDetails failed: " + response.code());
            return;
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SaveSubscriptionToDb(body.active, body.userId, body.autoRenew, null));
    }

    @Override
    public void onFailure(Call<RetrofitGeneralResponse> call, Throwable t) {
        Log.e("SubsRepo", "sendUserOrderDetails failed", t);
    }
}
