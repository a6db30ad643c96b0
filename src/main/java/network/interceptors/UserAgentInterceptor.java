/*
 * Gives each request a User-Agent header built from parts gathered at two moments. The constructor
 * builds a fixed string once from the SDK version and the device's brand, model and OS version. On
 * every request, intercept adds the stored app id and the current company name reduced to ASCII.
 * The combined value is added to a copy of the request before it continues down the chain.
 */
package network.interceptors;

import com.melvinia.beacon.internal.core.util.DeviceInformation;
import com.melvinia.beacon.internal.core.util.SDKInformation;

import app.beacon.SdkSettings;

import app.support.StringExtKt;

import text.StringUtils;

import ja.AppUtils;

import java.text.Normalizer;
import java.util.regex.Pattern;

import httpchain.RealInterceptorChain;

import beaconcore.BeaconCore;

import http.Chain;
import http.Interceptor;
import http.RequestBuilder2;
import http.Response;

public final class UserAgentInterceptor implements Interceptor {
    public final SdkSettings appInfoProvider;
    public final String userAgent;

    public UserAgentInterceptor(SdkSettings sdkSettings, DeviceInformation deviceInformation, SDKInformation sdkInformation) {
        this.appInfoProvider = sdkSettings;
        String versionName = sdkInformation.versionName();
        String brand = deviceInformation.brand();
        String model = deviceInformation.model();
        String osVersion = deviceInformation.osVersion();
        // Built once per interceptor, so every later request reuses the same device string.
        this.userAgent = StringUtils.joinFive(StringExtKt.appendFive("Android/", versionName, " (", brand, "; "), model, "; Android ", osVersion, ")");
    }

    @Override
    public final Response intercept(Chain chain) {
        BeaconCore beaconCore = (BeaconCore) this.appInfoProvider;
        String companyName = beaconCore.appInfo().getCompanyName();
        // Stays empty when the app info has no company name.
        String asciiCompanyName = "";
        if (companyName != null) {
            // NFD splits an accented letter into its base letter and a combining mark, so the
            // ASCII filter below keeps the base, turning é into e, while characters with no ASCII
            // base, such as CJK ones, drop out entirely.
            String normalizedCompanyName = Normalizer.normalize(companyName, Normalizer.Form.NFD);
            // Strip every character outside the ASCII range
            Pattern compile = Pattern.compile("[^\\x00-\\x7F]");
            asciiCompanyName = compile.matcher(normalizedCompanyName).replaceAll("");
        }
        // The app id is read from preferences on every request, so a changed value is used without
        // building a new interceptor.
        String userAgentHeader = android.support.v4.media.session.a_2.m(StringUtils.appendSeparator(AppUtils.getStringOrEmpty(beaconCore.preferences, "com.melvinia.beacon.APP_ID"), " "), this.userAgent, " ", asciiCompanyName);
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        RequestBuilder2 builder = new RequestBuilder2(realChain.request);
        builder.addHeader("User-Agent", userAgentHeader);
        return realChain.proceed(builder.build());
    }
}
