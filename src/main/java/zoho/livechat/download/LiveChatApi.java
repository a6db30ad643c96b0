package zoho.livechat.download;

import app.ui.e0_2;

import com.zoho.desk.asap.api.ZohoNetworkProvider;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.livechat.ZDPortalLiveChat;

import helpers.StringUtils;

import interceptors.ProviderInterceptor;

import java.net.URL;
import java.util.HashMap;

import xo.n0_2;
import xo.o0_2;

public final class LiveChatApi {

    /**
     * Built eagerly at class initialization, so ZDPortalLiveChat.getInstance().getContext() must
     * be usable by then.
     */
    public static final LiveChatApi instance = new LiveChatApi();
    public final com.zoho.desk.asap.livechat.network.e_2 api;

    public LiveChatApi() {
        DownloadNetworkProvider networkProvider = new DownloadNetworkProvider();
        n0_2 builder = ZohoNetworkProvider.getClientBuilder();
        builder.a(new ProviderInterceptor(networkProvider, 1));
        o0_2 okHttpClient = new o0_2(builder);
        e0_2 retrofitBuilder = new e0_2();
        retrofitBuilder.c(ZohoDeskAPIImpl.getDomainFromResponse(ZDPortalLiveChat.getInstance().getContext()));
        retrofitBuilder.a(cr.a_2.c());
        retrofitBuilder.c = okHttpClient;

        api = (com.zoho.desk.asap.livechat.network.e_2) retrofitBuilder.d().b(com.zoho.desk.asap.livechat.network.e_2.class);
    }

    /**
     * Builds a new client on every call. The base URL keeps only the protocol and host of url,
     * dropping port and path. If url fails to parse, host stays null.
     */
    public static void fetch(NetworkCallback callback, String url, HashMap map) {
        String host = null;
        DownloadNetworkProvider networkProvider = new DownloadNetworkProvider();
        try {
            URL url1 = new URL(url);
            host = url1.getProtocol() + "://" + url1.getHost();
        } catch (Exception ignore) {
        }
        n0_2 builder = ZohoNetworkProvider.getClientBuilder();
        builder.a(new com.zoho.desk.asap.common.utils.i_2(1, networkProvider, host));
        o0_2 okHttpClient = new o0_2(builder);
        e0_2 retrofitBuilder = new e0_2();
        retrofitBuilder.c(host);
        retrofitBuilder.a(cr.a_2.c());
        retrofitBuilder.c = okHttpClient;

        com.zoho.desk.asap.livechat.network.e_2 api = (com.zoho.desk.asap.livechat.network.e_2) retrofitBuilder.d().b(com.zoho.desk.asap.livechat.network.e_2.class);
        // The full url is still passed to the request, so the base URL only fixes the host. The
        // second argument is always an empty map.
        api.a(url, new HashMap<String, Object>(), map).f(callback);
    }

    public final void sendSessionAction(NetworkCallback callback, String appId, String integOrgId, String integOrgType, String action, String sessionId, HashMap params, HashMap headerMap) {
        // The body always carries sessionId, appId, integOrgId, integOrgType and action. params
        // and headerMap pass through unchanged.
        HashMap data = StringUtils.mapOf("sessionId", sessionId, "appId", appId);
        data.put("integOrgId", integOrgId);
        data.put("integOrgType", integOrgType);
        data.put("action", action);
        api.b(data, params, headerMap).f(callback);
    }
}
