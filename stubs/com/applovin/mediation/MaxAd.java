// Stand-in for the AppLovin MAX SDK loaded ad (not served here): loads never fill, so no instance is handed out.
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinSdkUtils;

public interface MaxAd {
    MaxAdFormat getFormat();
    AppLovinSdkUtils.Size getSize();
    String getAdUnitId();
    String getNetworkName();
    double getRevenue();
    MaxNativeAd getNativeAd();
}
