/*
 * Adds two headers to every outgoing OkHttp request, a fixed origin value and the SDK's release
 * version name, then sends the rebuilt request on through the chain.
 */
package network.interceptors;

import com.melvinia.beacon.internal.core.util.SDKInformation;

import okhttp3.internal.http.RealInterceptorChain;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class SdkInfoInterceptor implements Interceptor {
    public final SDKInformation sdkInformation;

    public SdkInfoInterceptor(SDKInformation sdkInformation) {
        this.sdkInformation = sdkInformation;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        // The cast assumes OkHttp's own chain class; newBuilder works on a copy, so the original
        // request is left unchanged.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request.Builder builder = realChain.request().newBuilder();
        builder.addHeader("Melvinia-Origin", "Beacon-Android");
        builder.addHeader("Melvinia-Release", this.sdkInformation.versionName());
        return realChain.proceed(builder.build());
    }
}
