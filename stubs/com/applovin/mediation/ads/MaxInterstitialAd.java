// Stand-in for the AppLovin MAX SDK interstitial (not served here).
package com.applovin.mediation.ads;

import android.app.Activity;

public final class MaxInterstitialAd extends MaxFullscreenAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId);
    }
}
