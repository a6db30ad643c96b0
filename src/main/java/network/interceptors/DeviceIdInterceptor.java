/*
 * Intercepts each outgoing OkHttp request, adds a header carrying the device id from the SDK core
 * to a copy of it, and passes that copy down the chain.
 */
package network.interceptors;

import app.beacon.SdkSettings;

import okhttp3.internal.http.RealInterceptorChain;

import app.beacon.BeaconCore;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class DeviceIdInterceptor implements Interceptor {
    public final SdkSettings deviceIdProvider;

    public DeviceIdInterceptor(SdkSettings deviceIdProvider) {
        this.deviceIdProvider = deviceIdProvider;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request.Builder builder = realChain.request().newBuilder();
        // The provider is cast to the concrete core class, so any other SdkSettings implementation
        // throws ClassCastException here; addHeader keeps any header of the same name that is
        // already present.
        builder.addHeader("Beacon-Device-ID", ((BeaconCore) this.deviceIdProvider).deviceId());
        return realChain.proceed(builder.build());
    }
}
