package network.interceptors;

import app.beacon.SdkSettings;

import httpchain.RealInterceptorChain;

import beaconcore.BeaconCore;

import http.Chain;
import http.Interceptor;
import http.RequestBuilder2;
import http.Response;

public final class DeviceIdInterceptor implements Interceptor {
    public final SdkSettings deviceIdProvider;

    public DeviceIdInterceptor(SdkSettings deviceIdProvider) {
        this.deviceIdProvider = deviceIdProvider;
    }

    /**
     * Adds the device id header to a rebuilt copy of the request. The chain must be a
     * RealInterceptorChain and the provider a BeaconCore, or the casts throw.
     */
    @Override
    public final Response intercept(Chain chain) {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        RequestBuilder2 builder = new RequestBuilder2(realChain.request);
        builder.addHeader("Beacon-Device-ID", ((BeaconCore) this.deviceIdProvider).deviceId());
        return realChain.proceed(builder.build());
    }
}
