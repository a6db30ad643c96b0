package interceptors;

import com.zoho.desk.asap.api.ZohoNetworkProvider;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends each of a network provider's calls (kind 1: the live chat's downloads and session
 * actions) with the SDK's user agent.
 */
public final class ProviderInterceptor implements Interceptor {

    public final ZohoNetworkProvider provider;
    public final int kind;

    public ProviderInterceptor(ZohoNetworkProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("User-Agent", DeskCommonUtil.getUserAgentToSend()).build());
    }
}
