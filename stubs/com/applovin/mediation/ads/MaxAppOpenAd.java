// Stand-in for the AppLovin MAX SDK app-open ad (not served here).
package com.applovin.mediation.ads;

import android.content.Context;

public final class MaxAppOpenAd extends MaxFullscreenAd {
    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId);
    }
}
