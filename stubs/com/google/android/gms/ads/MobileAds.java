// Stand-in for the Google Mobile Ads SDK entry point (not served here): initialization completes at once, nothing is ever served.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public final class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    private static InitializationStatus status;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        status = new InitializationStatus(Collections.emptyMap());
        if (listener != null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
        }
    }

    public static InitializationStatus getInitializationStatus() {
        return status;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    /** The inspector needs the real SDK; the listener hears that it is not available. */
    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        if (listener != null) {
            NoFill.post(() -> listener.onAdInspectorClosed(new AdError(0, "Ad inspector is not available", ERROR_DOMAIN)));
        }
    }

    public interface OnAdInspectorClosedListener {
        void onAdInspectorClosed(AdError error);
    }

    private MobileAds() {}
}
