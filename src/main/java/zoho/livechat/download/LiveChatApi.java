/*
 * Builds Retrofit clients for the live chat endpoints and sends requests with them. The shared
 * instance's api uses the domain the SDK reports for the live chat context, and sendSessionAction
 * sends through it. fetch instead builds a new client on every call, based on the protocol and
 * host of the URL it is given. Every client uses the SDK's OkHttp builder with a
 * ProviderInterceptor and Gson conversion, and delivers results asynchronously through enqueue to
 * a NetworkCallback.
 */
package zoho.livechat.download;

import com.zoho.desk.asap.api.ZohoNetworkProvider;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.livechat.ZDPortalLiveChat;

import util.StringUtils;

import interceptors.ProviderInterceptor;

import java.net.URL;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class LiveChatApi {

    /**
     * Built when the class loads, which reads the live chat context, so that context must be
     * available before LiveChatApi is first touched.
     */
    public static final LiveChatApi instance = new LiveChatApi();
    public final com.zoho.desk.asap.livechat.network.e_2 api;

    public LiveChatApi() {
        DownloadNetworkProvider networkProvider = new DownloadNetworkProvider();
        OkHttpClient.Builder builder = ZohoNetworkProvider.getClientBuilder();
        builder.addInterceptor(new ProviderInterceptor(networkProvider, 1));
        OkHttpClient okHttpClient = builder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(ZohoDeskAPIImpl.getDomainFromResponse(ZDPortalLiveChat.getInstance().getContext()));
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.client(okHttpClient);

        api = retrofitBuilder.build().create(com.zoho.desk.asap.livechat.network.e_2.class);
    }

    /**
     * The base URL is the protocol and host joined by :// plus a trailing slash, so any port and
     * path are left out of it. If url cannot be parsed, host stays null and the base becomes the
     * text null/, which Retrofit's baseUrl rejects by throwing. The full url is then passed to
     * api.a with an empty map and the headers.
     */
    public static void fetch(NetworkCallback callback, String url, HashMap map) {
        String host = null;
        DownloadNetworkProvider networkProvider = new DownloadNetworkProvider();
        try {
            URL url1 = new URL(url);
            host = url1.getProtocol() + "://" + url1.getHost();
        } catch (Exception ignore) {
        }
        OkHttpClient.Builder builder = ZohoNetworkProvider.getClientBuilder();
        builder.addInterceptor(new ProviderInterceptor(networkProvider, 1));
        OkHttpClient okHttpClient = builder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(host + "/");
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.client(okHttpClient);

        com.zoho.desk.asap.livechat.network.e_2 api = retrofitBuilder.build().create(com.zoho.desk.asap.livechat.network.e_2.class);
        api.a(url, new HashMap<String, Object>(), map).enqueue(callback);
    }

    /**
     * The map from StringUtils.mapOf starts with sessionId, and appId, integOrgId, integOrgType
     * and action are added to it; params and headerMap go to api.b unchanged.
     */
    public final void sendSessionAction(NetworkCallback callback, String appId, String integOrgId, String integOrgType, String action, String sessionId, HashMap params, HashMap headerMap) {
        HashMap data = StringUtils.mapOf("sessionId", sessionId);
        data.put("appId", appId);
        data.put("integOrgId", integOrgId);
        data.put("integOrgType", integOrgType);
        data.put("action", action);
        api.b(data, params, headerMap).enqueue(callback);
    }
}
