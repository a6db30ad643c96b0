// Stand-in for the AppLovin MAX SDK native ad assets (not served here).
package com.applovin.mediation.nativeAds;

import android.view.View;

public interface MaxNativeAd {
    Object getIcon();
    View getMediaView();
}
