// Stand-in for the AppLovin MAX SDK full-screen ads (not served here): a load answers "no fill", so the ad is never ready.
package com.applovin.mediation.ads;

import android.util.Log;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.NoFill;

abstract class MaxFullscreenAd {
    final String adUnitId;
    MaxAdListener listener;
    MaxAdRevenueListener revenueListener;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) { this.listener = listener; }

    public void setRevenueListener(MaxAdRevenueListener listener) { revenueListener = listener; }

    public void loadAd() {
        NoFill.post(() -> {
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, NoFill.error());
            }
        });
    }

    public boolean isReady() { return false; }

    /** Only a ready ad is shown; there never is one. */
    public void showAd() {
        Log.w("MaxFullscreenAd", "ad " + adUnitId + " is not ready");
    }

    public void destroy() {}
}
