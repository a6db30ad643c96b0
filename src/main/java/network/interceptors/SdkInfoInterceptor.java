package network.interceptors;

import com.melvinia.beacon.internal.core.util.SDKInformation;

import httpchain.RealInterceptorChain;

import http.Chain;
import http.Interceptor;
import http.RequestBuilder2;
import http.Response;

public final class SdkInfoInterceptor implements Interceptor {
    public final SDKInformation sdkInformation;

    public SdkInfoInterceptor(SDKInformation sdkInformation) {
        this.sdkInformation = sdkInformation;
    }

    /**
     * Tags every request with a fixed origin value and the SDK version name on a rebuilt copy of
     * the request.
     */
    @Override
    public final Response intercept(Chain chain) {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        RequestBuilder2 builder = new RequestBuilder2(realChain.request);
        builder.addHeader("Melvinia-Origin", "Beacon-Android");
        builder.addHeader("Melvinia-Release", this.sdkInformation.versionName());
        return realChain.proceed(builder.build());
    }
}
