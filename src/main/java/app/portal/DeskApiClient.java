package app.portal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoNetworkProvider;
import com.zoho.desk.asap.api.b_2;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Runs the API requests: sets the SDK up first where needed, then gives each request the signed-in
 * user's token. Results come back on the main thread.
 */
public class DeskApiClient {

    public static b_2 apiService;

    public final Context context;
    public final ZohoDeskPrefUtil prefUtil;

    public DeskApiClient(Context context) {
        this.context = context.getApplicationContext();
        this.prefUtil = ZohoDeskPrefUtil.getInstance(this.context);
        getApiService(this.context);
    }

    public static b_2 getApiService(Context context) {
        if (apiService == null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            apiService = new Retrofit.Builder()
                    .baseUrl(ZohoDeskPrefUtil.getInstance(context).getBaseUrl())
                    .client(ZohoNetworkProvider.getClientBuilder().build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build()
                    .create(b_2.class);
        }
        return apiService;
    }

    public final void checkAndRun(BaseRequest request, boolean authenticate) {
        checkAndRun(request, authenticate, false);
    }

    /**
     * authenticate: the call needs a signed-in user; resolve: a signed-in user's token is sent
     * when there is one.
     */
    public final void checkAndRun(BaseRequest request, boolean authenticate, boolean resolve) {
        ZohoDeskAPIImpl.getInstance(context).initialize(new SdkInitCallback(this, context, request, authenticate, resolve));
    }

    public final void authenticateAndRun(BaseRequest request, String deskKey, boolean authenticate, boolean resolve) {
        request.portalId = deskKey;
        if (!TextUtils.isEmpty(prefUtil.getUserToken()) && (authenticate || resolve)) {
            request.accessToken = "Zoho-oauthtoken " + prefUtil.getUserToken();
        } else if (authenticate) {
            request.error = new ZDPortalException(403, "Un Authenticated");
        }
        request.run();
    }
}
